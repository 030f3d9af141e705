package britenex.talk;

import android.app.Activity;

import britenex.Model.AppCall;
import britenex.Model.User;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;

/**
 * Reads the signed-in user's community account (balance, rewards given) into
 * MyApplication.userInfo, which the reward checks use.
 */
class CodeCheckThread extends Thread {

	private final Activity activity;

	CodeCheckThread(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AppCall call = AppCall.PostCenter("User.Info");
		if (call != null && "".equals(call.Error) && call.Result != null) {
			MyApplication.userInfo = new Gson().fromJson(new Gson().toJson(call.Result), User.class);
		}
	}
}
