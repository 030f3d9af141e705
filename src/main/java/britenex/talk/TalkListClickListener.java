/*
 * Handles the board list's two keys. When signed out, "my" first sets login.returnTarget to
 * User_TalkCenter, the screen meant to follow signing in.
 */
package britenex.talk;

import android.content.Intent;
import android.view.View;

import britenex.Model.Const;
import britenex.android.MainPageActivity;
import britenex.android.login;
import britenex.tc.R;

import java.lang.ref.WeakReference;

/**
 * "My" opens the signed-in user's profile (sign-in first); back goes to the main page.
 */
class TalkListClickListener implements View.OnClickListener {

	private final TalkList activity;

	TalkListClickListener(TalkList activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_talk_my) {
			if (Const.UserId == null || "".equals(Const.UserId)) {
				// The target is set before login starts, unlike the other sign-in paths in this
				// package, which clear it to null.
				login.returnTarget = new WeakReference<Class>(User_TalkCenter.class);
				activity.startActivity(new Intent(activity, login.class));
			} else {
				activity.startActivity(new Intent(activity, User_TalkCenter.class));
			}
		} else {
			// Any other view opens the main page and finishes the board list.
			activity.startActivity(new Intent(activity, MainPageActivity.class));
			activity.finish();
		}
	}
}
