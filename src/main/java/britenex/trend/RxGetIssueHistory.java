package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.Syx5ChartInfo;

import java.util.List;

/**
 * Loads the 11x5 any-N trend's rows for the chosen issue count; after a pause it also restarts the countdown.
 */
public class RxGetIssueHistory extends ChartLoad {

	private final Syx5_rxChart activity;

	public RxGetIssueHistory(Syx5_rxChart activity) {
		super(activity, Syx5ChartInfo.class, activity.lotStr, "rx", Syx5_rxChart.periodCount);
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
			new RxGetCurrIssue(activity).execute(activity.lotId);
		}
	}
}
