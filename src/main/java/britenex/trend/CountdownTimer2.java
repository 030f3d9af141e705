/*
 * Runs the K3 sum trend's countdown through the screen's tick on each tick.
 */
package britenex.trend;

/**
 * The K3 sum trend's sale-end countdown.
 */
public class CountdownTimer2 extends SecondTicker {

	private final Lottery_char_hzzh activity;

	public CountdownTimer2(Lottery_char_hzzh activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tick();
	}

	@Override
	protected void onEnd() {
		// Cleared before reloading, so LoadInfoTask starts a fresh timer.
		activity.timer = null;
		new LoadInfoTask(activity).execute();
	}
}
