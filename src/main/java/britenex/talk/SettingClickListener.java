/*
 * Any view other than the settings key finishes the centre, so every other view this listener is
 * attached to acts as back.
 */
package britenex.talk;

import android.content.Intent;
import android.view.View;

import britenex.tc.R;

/**
 * The centre's top bar: settings, back.
 */
class SettingClickListener implements View.OnClickListener {

	private final TalkCenter activity;

	SettingClickListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.talk_setting) {
			activity.startActivity(new Intent(activity, TalkCenter_setting.class));
		} else {
			activity.finish();
		}
	}
}
