package britenex.lotteryPage;

import java.util.TimerTask;

/**
 * One tick of the quick-3 slip's countdown, on the UI thread; when the sale has ended the next issue
 * is loaded.
 */
class CancelableTask extends TimerTask {

	private final K3_newPageListNumber slip;

	CancelableTask(K3_newPageListNumber slip) {
		this.slip = slip;
	}

	@Override
	public void run() {
		slip.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (slip.countdownTimer != null && !slip.tickCountdown()) {
					slip.countdownTimer.cancel();
					slip.countdownTimer = null;
					slip.issueTimeText.setText("已截止");
					slip.issueTimeText.postDelayed(new Runnable() {
						@Override
						public void run() {
							new LoadIssueTask(slip).execute(K3_newPageListNumber.lotteryId);
						}
					}, 1000);
				}
			}
		});
	}
}
