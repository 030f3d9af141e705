/*
 * Click handler for the member page's avatar that branches on sign-in state.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import java.lang.ref.WeakReference;

import britenex.Model.User;
import britenex.android.login;

/** The avatar: signed in, offers to replace it; signed out, opens sign-in. */
class PhotoClickListener implements View.OnClickListener {

	private final Member_main activity;

	PhotoClickListener(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (User.isLogin()) {
			activity.showAvatarDialog();
		} else {
			// Set on the login screen's static field before it starts, naming Member_main as the
			// screen to come back to.
			login.returnTarget = new WeakReference<Class>(Member_main.class);
			activity.startActivity(new Intent(activity, login.class));
		}
	}
}
