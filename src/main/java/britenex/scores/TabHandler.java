/*
 * Runs on the main looper, so a message sent from a timer thread starts FocusLoadTask on the UI
 * thread. A REFRESH message is dropped while a load is running or while the activity is finishing.
 */
package britenex.scores;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** On the screen's thread: the timed refresh of the scores. */
class TabHandler extends Handler {

	static final int REFRESH = 1;

	private final LiveScore activity;

	TabHandler(LiveScore activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == REFRESH && !LiveScore.isRefreshing && !activity.isFinishing()) {
			new FocusLoadTask(activity).execute("");
		}
	}
}
