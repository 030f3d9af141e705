package britenex.lotteryPage;

import android.os.Handler;

import java.util.TimerTask;

/** One countdown tick: message 1 to the screen's handler, which steps the countdown on the UI thread. */
class CountdownTask extends TimerTask {

	static final int TICK = 1;

	private final Handler handler;

	CountdownTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(TICK);
	}
}
