/*
 * Fetches the current issue for the lottery id given to execute. On the UI thread it shows the
 * issue name, seeds the countdown and installs a new CountdownTimer, which runs this task again
 * once the sale ends, so the two keep each other going.
 */
package britenex.znzh;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/** Loads the issue on sale for the smart chase; then shows it and starts the countdown. */
class LoadIssueTask extends AsyncTask<Integer, Void, CurrIssue> {

	static final String METHOD = "Lottery.CurrIssue";

	final ZnzhActivity activity;

	LoadIssueTask(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	protected CurrIssue doInBackground(Integer... ids) {
		return CurrIssue.getCurrIssue(METHOD, ids[0]);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		if (!"".equals(issue.Error)) {
			activity.issueTimeText.setText("获取失败");
			return;
		}
		activity.currIssue = issue;
		activity.issueText.setText("距" + issue.Name + "期截止:");
		activity.computeCountdown();
		activity.issueTimeText.setText(activity.formatCountdown());
		// The old timer is cancelled first so only one ticks; CountdownTimer also ignores ticks
		// once it is no longer ZnzhActivity.timer.
		if (ZnzhActivity.timer != null) {
			ZnzhActivity.timer.cancel();
		}
		ZnzhActivity.timer = new CountdownTimer(activity);
	}
}
