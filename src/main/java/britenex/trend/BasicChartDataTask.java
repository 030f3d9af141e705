package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.ChartInfo;

import java.util.List;

/**
 * Loads the K3 basic trend's rows (distribution, odd/even, big/small) for the chosen issue count;
 * after a pause it also restarts the countdown.
 */
public class BasicChartDataTask extends ChartLoad {

	private final K3basic_char activity;

	public BasicChartDataTask(K3basic_char activity) {
		super(activity, ChartInfo.class, activity.lotStr, "k3", K3basic_char.issueCount);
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
			new BasicIssueTask(activity).execute();
		}
	}
}
