package britenex.lotteryPage;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The 11-choose-5 slip's countdown: ticks once a second on the UI thread; when the sale has ended
 * the next issue is loaded a second later.
 */
class CountdownTimer2 extends Timer {

	CountdownTimer2(final Lot_11x5_listNumber slip) {
		super(true);
		schedule(new TimerTask() {
			@Override
			public void run() {
				slip.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (slip.countdownTimer == CountdownTimer2.this && !slip.tickCountdown()) {
							CountdownTimer2.this.cancel();
							slip.countdownTimer = null;
							slip.issueTimeView.setText("已截止");
							slip.issueTimeView.postDelayed(new Runnable() {
								@Override
								public void run() {
									new IssueFetchTask(slip).execute(Lot_11x5_listNumber.lotteryId);
								}
							}, 1000);
						}
					}
				});
			}
		}, 1000, 1000);
	}
}
