package britenex.lotteryPage;

import android.os.Handler;

import java.util.TimerTask;

/** Once an issue's sale has ended: message 2 to the screen's handler, which loads the next issue. */
class RefreshTask extends TimerTask {

	static final int REFRESH = 2;

	private final Handler handler;

	RefreshTask(Handler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		handler.sendEmptyMessage(REFRESH);
	}
}
