/*
 * Runs the K3 basic trend's countdown through the screen on each tick; at the end it clears the
 * timer and reloads the issue on sale.
 */
package britenex.trend;

/**
 * The K3 basic trend's sale-end countdown.
 */
public class BasicCountdownTask extends SecondTicker {

	private final K3basic_char activity;

	public BasicCountdownTask(K3basic_char activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		activity.countdownTimer = null;
		new BasicIssueTask(activity).execute();
	}
}
