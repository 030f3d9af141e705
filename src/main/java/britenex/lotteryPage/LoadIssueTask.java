/*
 * Fetches the issue on sale and drives a per-second countdown on one of two slips, quick-3 or
 * 12-choose-5. Each instance has one slip set by its constructor and the other field null. The
 * 12-choose-5 path runs its own timer task, which, when the sale ends, waits a second and starts a
 * new instance to load the next issue. The quick-3 path hands its ticks to CancelableTask.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/**
 * Loads the issue on sale for a slip; then shows it and starts the countdown to its sale end.
 */
class LoadIssueTask extends AsyncTask<Integer, Void, CurrIssue> {

	static final String METHOD = "Lottery.CurrIssue";

	private K3_newPageListNumber k3Slip;
	private Sex5_listNum sex5Slip;

	LoadIssueTask(K3_newPageListNumber slip) {
		this.k3Slip = slip;
	}

	LoadIssueTask(Sex5_listNum slip) {
		this.sex5Slip = slip;
	}

	@Override
	protected CurrIssue doInBackground(Integer... ids) {
		return CurrIssue.getCurrIssue(METHOD, ids[0]);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		// The null slip field picks the branch; the 12-choose-5 constructor leaves k3Slip null.
		if (k3Slip != null) {
			showK3(issue);
		} else {
			show12x5(issue);
		}
	}

	private void show12x5(CurrIssue issue) {
		final Sex5_listNum slip = sex5Slip;
		if (!"".equals(issue.Error)) {
			slip.issueTimeText.setText("获取失败");
			return;
		}
		slip.currIssue = issue;
		slip.issueLabel.setText("距" + issue.Name + "期截止:");
		slip.computeCountdown();
		slip.issueTimeText.setText(slip.formatCountdown());
		// A timer from an earlier load is cancelled so that only one countdown ticks.
		if (slip.timer != null) {
			slip.timer.cancel();
		}
		final CountdownTimer timer = new CountdownTimer();
		slip.timer = timer;
		timer.schedule(new java.util.TimerTask() {
			@Override
			public void run() {
				slip.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A tick from a timer that has since been replaced does nothing;
						// tickCountdown returning false ends this issue's countdown.
						if (slip.timer == timer && !slip.tickCountdown()) {
							timer.cancel();
							slip.timer = null;
							slip.issueTimeText.setText("已截止");
							slip.issueTimeText.postDelayed(new Runnable() {
								@Override
								public void run() {
									// A fresh task is built each time because an AsyncTask can be
									// executed only once.
									new LoadIssueTask(slip).execute(Sex5_listNum.lotteryId);
								}
							}, 1000);
						}
					}
				});
			}
		}, 1000, 1000);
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
