/*
 * Each tick defers to the activity's tickCountdown; when the countdown ends, it clears
 * countdownTask and reloads the issue on sale.
 */
package britenex.trend;

/**
 * The 11x5 group-3 trend's sale-end countdown.
 */
public class Zux3CountdownTimer extends SecondTicker {

	private final Syx5_zux3Chart activity;

	public Zux3CountdownTimer(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		// Cleared first, so the load task finds no timer left to cancel.
		activity.countdownTask = null;
		new Zux3LoadTask(activity).execute(activity.lotId);
	}
}
