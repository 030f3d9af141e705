package britenex.lotteryPage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Timer;

/**
 * The 12-choose-5 picker's countdown on the UI thread: every fifth 200 ms tick is one second. When
 * the sale has ended the next issue is loaded a second later (CountdownTask), and the new draw,
 * miss data and chart a few seconds after (RefreshTask).
 */
class UiHandler extends Handler {

	private final Sex5_mian page;

	UiHandler(Sex5_mian page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == CountdownTask.TICK) {
			page.countdownTask = null;
			new LoadIssueTask2(page).execute(LoadIssueTask2.LOTTERY_ID);
		} else if (msg.what == RefreshTask.REFRESH) {
			page.refreshTask = null;
			new LoadHistoryTask(page).execute();
			new LoadChartDataTask(page).execute("");
		} else if (page.timerRunning && ++page.timerTick % MessageHandler.TICKS_A_SECOND == 0 && !page.tickCountdown()) {
			page.timer.cancel();
			page.timerRunning = false;
			page.issueTimeView.setText("已截止");
			Timer later = new Timer(true);
			page.countdownTask = new CountdownTask(this);
			later.schedule(page.countdownTask, 1000);
			page.refreshTask = new RefreshTask(this);
			later.schedule(page.refreshTask, 3000);
		}
	}
}
