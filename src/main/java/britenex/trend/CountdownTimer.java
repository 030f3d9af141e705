/*
 * Runs the K3 combination trend's countdown through the screen on each tick; at the end it clears
 * the timer and fetches the issue on sale.
 */
package britenex.trend;

/**
 * The K3 combination trend's sale-end countdown.
 */
public class CountdownTimer extends SecondTicker {

	private final K3_Combination_chart activity;

	public CountdownTimer(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		activity.countdownTimer = null;
		new CurrIssueTask(activity).execute(activity.lotId);
	}
}
