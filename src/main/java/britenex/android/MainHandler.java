/*
 * Bound to the main looper, so the load message that InitTask posts from its own thread reaches
 * loadData on the UI thread.
 */
package britenex.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class MainHandler extends Handler {

	static final int LOTTERIES_LOADED = 1;

	private final MainPageActivity activity;

	MainHandler(MainPageActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Skips the load once the activity is finishing.
		if (msg.what == LOTTERIES_LOADED && !activity.isFinishing()) {
			activity.loadData();
		}
	}
}
