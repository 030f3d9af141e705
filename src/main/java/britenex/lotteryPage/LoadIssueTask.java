package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/**
 * Loads the issue on sale for a slip; then shows it and starts the countdown to its sale end.
 */
class LoadIssueTask extends AsyncTask<Integer, Void, CurrIssue> {

	static final String METHOD = "Lottery.CurrIssue";

	private K3_newPageListNumber k3Slip;

	LoadIssueTask(K3_newPageListNumber slip) {
		this.k3Slip = slip;
	}

	@Override
	protected CurrIssue doInBackground(Integer... ids) {
		return CurrIssue.getCurrIssue(METHOD, ids[0]);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		if (k3Slip != null) {
			showK3(issue);
		}
	}

	private void showK3(CurrIssue issue) {
		if (!"".equals(issue.Error)) {
			k3Slip.issueTimeText.setText("获取失败");
			return;
		}
		k3Slip.currIssue = issue;
		k3Slip.issueText.setText("距" + issue.Name + "期截止:");
		k3Slip.computeCountdown();
		k3Slip.issueTimeText.setText(k3Slip.formatCountdown());
		if (k3Slip.countdownTimer != null) {
			k3Slip.countdownTimer.cancel();
		}
		k3Slip.countdownTimer = new CountdownTimer();
		k3Slip.cancelableTask = new CancelableTask(k3Slip);
		k3Slip.countdownTimer.schedule(k3Slip.cancelableTask, 1000, 1000);
	}
}
