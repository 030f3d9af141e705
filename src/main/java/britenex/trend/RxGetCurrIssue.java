package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the 11x5 any-N trend, and its countdown.
 */
public class RxGetCurrIssue extends IssueLoad {

	private final Syx5_rxChart activity;

	public RxGetCurrIssue(Syx5_rxChart activity) {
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
		activity.timerTask = new RxCountdownTask(activity);
		activity.timerTask.start();
	}
}
