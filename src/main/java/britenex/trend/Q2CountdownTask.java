/*
 * Counts down the first-2 straight screen's sale end once a second, then loads the next issue on
 * sale.
 */
package britenex.trend;

/**
 * The 11x5 first-2 straight trend's sale-end countdown.
 */
public class Q2CountdownTask extends SecondTicker {

	private final Syx5q2_zhixChart activity;

	public Q2CountdownTask(Syx5q2_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		// Null marks the countdown as stopped, which Q2LoadChartTask checks before starting its
		// own issue refresh.
		activity.countdownTask = null;
		new Q2RefreshIssueTask(activity).execute(activity.lotId);
	}
}
