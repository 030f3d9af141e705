package britenex.talk;

import android.view.View;

/**
 * Leaves the screen.
 */
class SettingBackListener implements View.OnClickListener {

	private final TalkCenter_setting activity;

	SettingBackListener(TalkCenter_setting activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
