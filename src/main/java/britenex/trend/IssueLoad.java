package britenex.trend;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/**
 * Loads the issue now on sale of a sold lottery (Lottery.CurrIssue) for a screen's sale-end
 * countdown; lotId -1 (not sold) asks nothing. A failed load leaves the countdown off.
 */
public abstract class IssueLoad extends AsyncTask<Object, Void, CurrIssue> {

	private final int lotId;

	protected IssueLoad(int lotId) {
		this.lotId = lotId;
	}

	@Override
	protected CurrIssue doInBackground(Object... params) {
		return lotId == -1 ? null : CurrIssue.getCurrIssue(TrendData.CURR_ISSUE, lotId);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		if (issue != null && "".equals(issue.Error)) {
			show(issue);
		}
	}

	/** Shows the issue and starts the screen's countdown to its sale end. */
	protected abstract void show(CurrIssue issue);
}
