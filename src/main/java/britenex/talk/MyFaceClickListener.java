package britenex.talk;

import android.view.View;

/**
 * My own avatar: choose a new one.
 */
class MyFaceClickListener implements View.OnClickListener {

	private final TalkCenter activity;

	MyFaceClickListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPickDialog();
	}
}
