/*
 * Counts down the first-3 straight screen's sale end once a second, then loads the next issue on
 * sale.
 */
package britenex.trend;

/**
 * The 11x5 first-3 straight trend's sale-end countdown.
 */
public class Q3CountdownTask extends SecondTicker {

	private final Syx5q3_zhixChart activity;

	public Q3CountdownTask(Syx5q3_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		// Null marks the countdown as stopped, which Q3LoadChartTask checks before starting its
		// own issue refresh.
		activity.countdownTask = null;
		new Q3RefreshIssueTask(activity).execute(activity.lotId);
	}
}
