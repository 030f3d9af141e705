package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the K3 pattern trend, and its countdown.
 */
public class K3IssueTask extends IssueLoad {

	private final K3_form_char activity;

	public K3IssueTask(K3_form_char activity) {
		super(activity.lotId);
		this.activity = activity;
	}

	@Override
	protected void show(CurrIssue issue) {
		activity.currIssue = issue;
		activity.issueView.setText(issue.Name);
		activity.initCountdown();
		if (activity.countdownTimer != null) {
			activity.countdownTimer.cancel();
		}
		activity.countdownTimer = new K3CountdownTask(activity);
		activity.countdownTimer.start();
	}
}
