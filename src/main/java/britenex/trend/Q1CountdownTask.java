/*
 * Runs the 11x5 first-position trend's countdown through the screen on each tick; at the end it
 * clears timerTask and reloads the issue on sale for lotId.
 */
package britenex.trend;

/**
 * The 11x5 first-position trend's sale-end countdown.
 */
public class Q1CountdownTask extends SecondTicker {

	private final Syx5_q1chart activity;

	public Q1CountdownTask(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		activity.timerTask = null;
		new Q1GetCurrIssue(activity).execute(activity.lotId);
	}
}
