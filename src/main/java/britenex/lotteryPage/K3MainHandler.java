package britenex.lotteryPage;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The quick-3 picker's countdown on the UI thread: each tick steps it; when the sale has ended the
 * next issue, the last draw and the miss data are loaded a second later.
 */
class K3MainHandler extends Handler {

	private final K3_main_NewPage page;

	K3MainHandler(K3_main_NewPage page) {
		super(Looper.getMainLooper());
		this.page = page;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == CountdownTask.TICK && page.timer != null) {
			if (!page.tickCountdown()) {
				page.timer.cancel();
				page.timeText.setText("已截止");
				page.timer = new CountdownTimer();
				page.refreshTask = new RefreshTask(this);
				page.timer.schedule(page.refreshTask, 1000);
			}
		} else if (msg.what == RefreshTask.REFRESH && !page.isFinishing()) {
			page.timer = null;
			new IssueLoadTask(page).execute(K3_main_NewPage.lotteryId);
			new BetDataLoadTask(page).execute();
		}
	}
}
