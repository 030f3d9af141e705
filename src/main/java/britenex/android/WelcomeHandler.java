/*
 * Bound to the main looper, so the message StartupRunnable sends from its own thread opens the
 * main page on the UI thread.
 */
package britenex.android;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class WelcomeHandler extends Handler {

	static final int OPEN_MAIN_PAGE = 1;

	private final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == OPEN_MAIN_PAGE) {
			activity.openMainPage();
		}
	}
}
