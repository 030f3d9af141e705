package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.ChartInfo;

import java.util.List;

/**
 * Loads the K3 pattern trend's rows (distribution, pattern, span) for the chosen issue count;
 * after a pause it also restarts the countdown.
 */
public class K3ChartDataTask extends ChartLoad {

	private final K3_form_char activity;

	public K3ChartDataTask(K3_form_char activity) {
		super(activity, ChartInfo.class, activity.lotStr, "k3", K3_form_char.issueCount);
		this.activity = activity;
	}

	@Override
	protected ProgressDialog dialog() {
		return activity.progressDialog;
	}

	@Override
	protected void show(List rows) {
		activity.fbData.clear();
		activity.fbData.addAll(rows);
		activity.pagerAdapter.notifyDataSetChanged();
		if (activity.countdownTimer == null && activity.currIssue != null) {
			new K3IssueTask(activity).execute();
		}
	}
}
