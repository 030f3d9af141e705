package britenex.scores;

import java.util.TimerTask;

/** Every minute, asks the screen (on its own thread) to reload the scores. */
class RefreshTimerTask extends TimerTask {

	private final LiveScore activity;

	RefreshTimerTask(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(TabHandler.REFRESH);
	}
}
