/*
 * Runs CurrIssue.getCurrIssue off the UI thread for the id passed to execute, then updates the
 * 11-choose-5 slip on the UI thread.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/** Loads the issue on sale for the 11-choose-5 slip; then shows it and starts the countdown. */
class IssueFetchTask extends AsyncTask<Integer, Void, CurrIssue> {

	private final Lot_11x5_listNumber slip;

	IssueFetchTask(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	protected CurrIssue doInBackground(Integer... ids) {
		return CurrIssue.getCurrIssue(LoadIssueTask.METHOD, ids[0]);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		// Non-empty error text shows a failure message and leaves any running countdown as it is.
		if (!"".equals(issue.Error)) {
			slip.issueTimeView.setText("获取失败");
			return;
		}
		slip.currIssue = issue;
		slip.issueView.setText("距" + issue.Name + "期截止:");
		slip.updateCountdown();
		slip.issueTimeView.setText(slip.formatCountdown());
		// The old timer is cancelled before the new one is stored, so only one ticks;
		// CountdownTimer2 also ignores ticks once it is no longer slip.countdownTimer.
		if (slip.countdownTimer != null) {
			slip.countdownTimer.cancel();
		}
		slip.countdownTimer = new CountdownTimer2(slip);
	}
}
