package britenex.lotteryPage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;

/**
 * The 11-choose-5 picker's countdown on the UI thread: every fifth 200 ms tick is one second. When
 * the sale has ended the next issue is loaded a second later, and the new draw and miss data a few
 * seconds after.
 */
class MessageHandler extends Handler {

	static final int TICKS_A_SECOND = 5;

	private final Lot_11x5_mainActivity page;

	MessageHandler(Lot_11x5_mainActivity page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!page.timerRunning || ++page.tickCount % TICKS_A_SECOND != 0) {
			return;
		}
		if (!page.tickCountdown()) {
			page.countdownTimer.cancel();
			page.timerRunning = false;
			page.isSaleOpen = false;
			page.issueTimeView.setText("已截止");
			Timer later = new Timer(true);
			page.issueRefreshTask = new BetRecordReturnListener(page);
			later.schedule(page.issueRefreshTask, 1000);
			page.drawTask = new BetRecordPagerAdapter(page);
			later.schedule(page.drawTask, 3000);
		}
	}
}
