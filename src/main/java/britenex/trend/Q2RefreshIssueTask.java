package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the 11x5 first-2 straight trend, and its countdown.
 */
public class Q2RefreshIssueTask extends IssueLoad {

	private final Syx5q2_zhixChart activity;

	public Q2RefreshIssueTask(Syx5q2_zhixChart activity) {
		super(activity.lotId);
		this.activity = activity;
	}

	@Override
	protected void show(CurrIssue issue) {
		activity.currIssue = issue;
		activity.rxIssue.setText(issue.Name);
		activity.initCountdown();
		if (activity.countdownTask != null) {
			activity.countdownTask.cancel();
		}
		activity.countdownTask = new Q2CountdownTask(activity);
		activity.countdownTask.start();
	}
}
