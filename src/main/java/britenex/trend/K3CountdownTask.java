/*
 * Runs the K3 pattern trend's countdown through the screen on each tick; at the end it clears the
 * timer and reloads the issue on sale.
 */
package britenex.trend;

/**
 * The K3 pattern trend's sale-end countdown.
 */
public class K3CountdownTask extends SecondTicker {

	private final K3_form_char activity;

	public K3CountdownTask(K3_form_char activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		activity.countdownTimer = null;
		new K3IssueTask(activity).execute();
	}
}
