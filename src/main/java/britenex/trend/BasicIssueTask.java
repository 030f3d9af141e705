package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the K3 basic trend, and its countdown.
 */
public class BasicIssueTask extends IssueLoad {

	private final K3basic_char activity;

	public BasicIssueTask(K3basic_char activity) {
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
		activity.countdownTimer = new BasicCountdownTask(activity);
		activity.countdownTimer.start();
	}
}
