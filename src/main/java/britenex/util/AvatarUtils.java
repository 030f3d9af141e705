package britenex.util;

import android.app.Activity;
import android.content.Intent;

import britenex.Model.Const;
import britenex.Model.User;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;

/** Avatars of users without an uploaded face, and the signed-in user for the community screens. */
public class AvatarUtils {

	private static final int[] DEFAULT_AVATARS = { R.drawable.avatar_default1, R.drawable.avatar_default2,
			R.drawable.avatar_default3, R.drawable.avatar_default4 };

	/** The default avatar of a user, always the same one for the same user code. */
	public static int getDefaultAvatar(String code) {
		if (code == null) {
			return DEFAULT_AVATARS[0];
		}
		return DEFAULT_AVATARS[Math.abs(code.hashCode() % DEFAULT_AVATARS.length)];
	}

	/**
	 * Fills Const's user fields from the signed-in user; when nobody is signed in, sends the user
	 * to sign in, which then closes onto this same screen.
	 */
	public static void restoreLogin(Activity activity) {
		if (User.isLogin()) {
			Const.UserId = String.valueOf(MyApplication.currentUser.Id);
			Const.Code = MyApplication.currentUser.Code;
			Const.Name = MyApplication.currentUser.Name;
			Const.FaceImageCode = MyApplication.currentUser.FaceImageCode;
		} else {
			requireLogin(activity);
		}
	}

	/**
	 * Opens sign-in with no return target, so that signing in closes it onto this screen, which
	 * keeps its extras (a new copy would start without them).
	 */
	public static void requireLogin(Activity activity) {
		login.returnTarget = null;
		activity.startActivity(new Intent(activity, login.class));
	}
}
