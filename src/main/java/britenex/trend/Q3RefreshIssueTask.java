package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the 11x5 first-3 straight trend, and its countdown.
 */
public class Q3RefreshIssueTask extends IssueLoad {

	private final Syx5q3_zhixChart activity;

	public Q3RefreshIssueTask(Syx5q3_zhixChart activity) {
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
		activity.countdownTask = new Q3CountdownTask(activity);
		activity.countdownTask.start();
	}
}
