package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the 11x5 group-3 trend, and its countdown.
 */
public class Zux3LoadTask extends IssueLoad {

	private final Syx5_zux3Chart activity;

	public Zux3LoadTask(Syx5_zux3Chart activity) {
		super(activity.lotId);
		this.activity = activity;
	}

	@Override
	protected void show(CurrIssue issue) {
		activity.currIssue = issue;
		activity.rxIssue.setText(issue.Name);
		activity.calcCountdown();
		if (activity.countdownTask != null) {
			activity.countdownTask.cancel();
		}
		activity.countdownTask = new Zux3CountdownTimer(activity);
		activity.countdownTask.start();
	}
}
