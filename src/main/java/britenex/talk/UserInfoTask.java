package britenex.talk;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.User;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;

/**
 * Reads the signed-in user's community account (balance, rewards given) into
 * MyApplication.userInfo for the reward check; nothing for a visitor.
 */
class UserInfoTask extends AsyncTask<String, Void, AppCall> {

	private final TalkDetail activity;

	UserInfoTask(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		if (Const.UserId == null || "".equals(Const.UserId)) {
			return null;
		}
		return AppCall.PostCenter("User.Info");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call != null && "".equals(call.Error) && call.Result != null) {
			MyApplication.userInfo = new Gson().fromJson(new Gson().toJson(call.Result), User.class);
		}
	}
}
