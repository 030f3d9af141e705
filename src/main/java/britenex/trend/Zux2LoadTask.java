package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the 11x5 group-2 trend, and its countdown.
 */
public class Zux2LoadTask extends IssueLoad {

	private final Syx5_zux2Chart activity;

	public Zux2LoadTask(Syx5_zux2Chart activity) {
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
		activity.countdownTask = new Zux2CountdownTimer(activity);
		activity.countdownTask.start();
	}
}
