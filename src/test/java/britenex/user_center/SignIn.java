package britenex.user_center;

import android.widget.EditText;

import britenex.Model.User;
import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import org.robolectric.Robolectric;

/** Signs a seeded user in through the sign-in screen, as the member screens send users there. */
class SignIn {

	static void as(String name, String password) throws Exception {
		login screen = Robolectric.buildActivity(login.class).setup().get();
		((EditText) screen.findViewById(R.id.login_name)).setText(name);
		((EditText) screen.findViewById(R.id.login_password)).setText(password);
		screen.findViewById(R.id.login_submit).performClick();
		TestBackend.await(screen::isFinishing);
	}

	static void out() {
		MyApplication.currentUser = new User();
	}
}
