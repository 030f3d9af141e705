/*
 * Fetches the talk-center counts on a background thread through AppCall.PostCenter, then on the
 * main thread writes the follow count and the fan count into the activity's two text views.
 */
package britenex.talk;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.Talkcenterinfo;

import com.google.gson.Gson;

/**
 * Shows how many users I follow and how many follow me.
 */
class UserCountTask extends AsyncTask<String, Void, AppCall> {

	private final User_TalkCenter activity;

	UserCountTask(User_TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Center", Const.Code);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// A null call or a non-empty Error leaves both texts as they were.
		if (call == null || !"".equals(call.Error)) {
			return;
		}
		// The generic Result is written to JSON and read back, turning it into a Talkcenterinfo.
		Talkcenterinfo info = new Gson().fromJson(new Gson().toJson(call.Result), Talkcenterinfo.class);
		activity.focusText.setText("关注 " + info.getStarCount());
		activity.befocusText.setText("粉丝 " + info.getFansCount());
	}
}
