package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the 11x5 first-position trend, and its countdown.
 */
public class Q1GetCurrIssue extends IssueLoad {

	private final Syx5_q1chart activity;

	public Q1GetCurrIssue(Syx5_q1chart activity) {
		super(activity.lotId);
		this.activity = activity;
	}

	@Override
	protected void show(CurrIssue issue) {
		activity.currIssue = issue;
		activity.issueView.setText(issue.Name);
		activity.initCountdown();
		if (activity.timerTask != null) {
			activity.timerTask.cancel();
		}
		activity.timerTask = new Q1CountdownTask(activity);
		activity.timerTask.start();
	}
}
