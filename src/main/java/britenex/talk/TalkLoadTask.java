/*
 * Fetches the post by talkId in the background, stores it as the activity's shuoshuo and passes it
 * to fillDetail. TalkDetailClickListener runs it again after a reply.
 */
package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.ShuoshuoInfo;

import com.google.gson.Gson;

/**
 * Loads the post and fills the screen with it.
 */
class TalkLoadTask extends AsyncTask<String, Void, AppCall> {

	private final TalkDetail activity;

	TalkLoadTask(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Detail", activity.talkId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// The dialog closes whether the call failed or not; on failure shuoshuo keeps its previous
		// value.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.shuoshuo = new Gson().fromJson(new Gson().toJson(call.Result), ShuoshuoInfo.class);
		activity.fillDetail(activity.shuoshuo);
	}
}
