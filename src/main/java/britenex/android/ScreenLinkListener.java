package britenex.android;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** A main-page entry that opens a screen of the app. */
class ScreenLinkListener implements View.OnClickListener {

	private final Activity activity;
	private final Class screen;

	ScreenLinkListener(Activity activity, Class screen) {
		this.activity = activity;
		this.screen = screen;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, screen));
	}
}
