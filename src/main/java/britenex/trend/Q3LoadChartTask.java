package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.Syx5ChartInfo;

import java.util.List;

/**
 * Loads the 11x5 first-3 straight trend's rows for the chosen issue count; after a pause it also restarts the countdown.
 */
public class Q3LoadChartTask extends ChartLoad {

	private final Syx5q3_zhixChart activity;

	public Q3LoadChartTask(Syx5q3_zhixChart activity) {
		super(activity, Syx5ChartInfo.class, activity.lotStr, "q3", Syx5q3_zhixChart.periodCount);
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
			new Q3RefreshIssueTask(activity).execute(activity.lotId);
		}
	}
}
