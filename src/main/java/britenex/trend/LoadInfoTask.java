package britenex.trend;

import britenex.Model.CurrIssue;

/**
 * The issue on sale of the K3 sum trend, and its countdown.
 */
public class LoadInfoTask extends IssueLoad {

	private final Lottery_char_hzzh activity;

	public LoadInfoTask(Lottery_char_hzzh activity) {
		super(activity.lotId);
		this.activity = activity;
	}

	@Override
	protected void show(CurrIssue issue) {
		activity.currIssue = issue;
		activity.issueText.setText(issue.Name);
		activity.initDate();
		if (activity.timer != null) {
			activity.timer.cancel();
		}
		activity.timer = new CountdownTimer2(activity);
		activity.timer.start();
	}
}
