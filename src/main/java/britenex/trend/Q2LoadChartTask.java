package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.Syx5ChartInfo;

import java.util.List;

/**
 * Loads the 11x5 first-2 straight trend's rows for the chosen issue count; after a pause it also restarts the countdown.
 */
public class Q2LoadChartTask extends ChartLoad {

	private final Syx5q2_zhixChart activity;

	public Q2LoadChartTask(Syx5q2_zhixChart activity) {
		super(activity, Syx5ChartInfo.class, activity.lotStr, "q2", Syx5q2_zhixChart.periodCount);
		this.activity = activity;
	}

	@Override
	protected ProgressDialog dialog() {
		return activity.loadingDialog;
	}

	@Override
	protected void show(List rows) {
		activity.pageList.clear();
		activity.pageList.addAll(rows);
		activity.pagerAdapter.notifyDataSetChanged();
		if (activity.countdownTask == null && activity.currIssue != null) {
			new Q2RefreshIssueTask(activity).execute(activity.lotId);
		}
	}
}
