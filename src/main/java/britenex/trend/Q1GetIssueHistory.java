package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.Syx5ChartInfo;

import java.util.List;

/**
 * Loads the 11x5 first-position trend's rows for the chosen issue count; after a pause it also restarts the countdown.
 */
public class Q1GetIssueHistory extends ChartLoad {

	private final Syx5_q1chart activity;

	public Q1GetIssueHistory(Syx5_q1chart activity) {
		super(activity, Syx5ChartInfo.class, activity.lotStr, "q1", Syx5_q1chart.periodCount);
		this.activity = activity;
	}

	@Override
	protected ProgressDialog dialog() {
		return activity.loadingDialog;
	}

	@Override
	protected void show(List rows) {
		activity.dataList.clear();
		activity.dataList.addAll(rows);
		activity.pagerAdapter.notifyDataSetChanged();
		if (activity.timerTask == null && activity.currIssue != null) {
			new Q1GetCurrIssue(activity).execute(activity.lotId);
		}
	}
}
