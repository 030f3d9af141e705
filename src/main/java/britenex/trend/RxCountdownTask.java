/*
 * Counts down the any-N screen's sale end once a second, then loads the next issue on sale.
 */
package britenex.trend;

/**
 * The 11x5 any-N trend's sale-end countdown.
 */
public class RxCountdownTask extends SecondTicker {

	private final Syx5_rxChart activity;

	public RxCountdownTask(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	protected boolean tick() {
		return activity.tickCountdown();
	}

	@Override
	protected void onEnd() {
		// Null marks the countdown as stopped, which RxGetIssueHistory checks before starting its
		// own issue refresh.
		activity.timerTask = null;
		new RxGetCurrIssue(activity).execute(activity.lotId);
	}
}
