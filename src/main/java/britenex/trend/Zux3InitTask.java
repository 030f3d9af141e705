package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.Syx5ChartInfo;

import java.util.List;

/**
 * Loads the 11x5 group-3 trend's rows for the chosen issue count; after a pause it also restarts the countdown.
 */
public class Zux3InitTask extends ChartLoad {

	private final Syx5_zux3Chart activity;

	public Zux3InitTask(Syx5_zux3Chart activity) {
		super(activity, Syx5ChartInfo.class, activity.lotStr, "zux3", Syx5_zux3Chart.issueCount);
		this.activity = activity;
	}

	@Override
	protected ProgressDialog dialog() {
		return activity.loadingDialog;
	}

	@Override
	protected void show(List rows) {
		activity.numbers.clear();
		activity.numbers.addAll(rows);
		activity.pagerAdapter.notifyDataSetChanged();
		if (activity.countdownTask == null && activity.currIssue != null) {
			new Zux3LoadTask(activity).execute(activity.lotId);
		}
	}
}
