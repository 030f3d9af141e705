/*
 * Shows the K3 combination trend's issue on sale and restarts its countdown in place of any
 * running one.
 */
package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the K3 combination trend, and its countdown.
 */
public class CurrIssueTask extends IssueLoad {

	private final K3_Combination_chart activity;

	public CurrIssueTask(K3_Combination_chart activity) {
		super(activity.lotId);
		this.activity = activity;
	}

	@Override
	protected void show(CurrIssue issue) {
		activity.currIssue = issue;
		activity.issueView.setText(issue.Name);
		activity.initDate();
		// Cancelling first keeps two countdowns from ticking the same screen at once.
		if (activity.countdownTimer != null) {
			activity.countdownTimer.cancel();
		}
		activity.countdownTimer = new CountdownTimer(activity);
		activity.countdownTimer.start();
	}
}
