package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Talkcenterinfo;

import com.google.gson.Gson;

/**
 * Loads the user's counts (posts, replies, following, followers) and whether I follow them, which
 * makes the follow button usable.
 */
class LoadUserTask extends AsyncTask<String, Void, AppCall> {

	private final TalkCenter activity;

	LoadUserTask(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Center", params[0]);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.centerInfo = new Gson().fromJson(new Gson().toJson(call.Result), Talkcenterinfo.class);
		showCounts(activity);
	}

	/** The four counts under the tabs, and the follow button's state. */
	static void showCounts(TalkCenter activity) {
		Talkcenterinfo info = activity.centerInfo;
		activity.codeText01.setText(String.valueOf(info.getWriteCount()));
		activity.codeText02.setText(String.valueOf(info.getReplyCOunt()));
		activity.codeText03.setText(String.valueOf(info.getStarCount()));
		activity.codeText04.setText(String.valueOf(info.getFansCount()));
		activity.attentionButton.setText(info.getIsAt() == 0 ? "+关注" : "已关注");
		activity.attentionButton.setSelected(info.getIsAt() != 0);
		activity.attentionButton.setClickable(true);
	}
}
