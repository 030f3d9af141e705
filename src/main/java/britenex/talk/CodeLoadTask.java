package britenex.talk;

import android.os.AsyncTask;
import android.view.View;

import britenex.Model.AppCall;
import britenex.Model.Const;

/**
 * Counts the likes and replies others gave the signed-in user's posts, and shows the count on
 * "my" (Const.TalkCount).
 */
class CodeLoadTask extends AsyncTask<String, Void, AppCall> {

	private final TalkList activity;

	CodeLoadTask(TalkList activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Unread");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error) || call.Result == null) {
			return;
		}
		Const.TalkCount = ((Number) call.Result).intValue();
		activity.countText.setText(Const.TalkCount + "");
		activity.countText.setVisibility(Const.TalkCount > 0 ? View.VISIBLE : View.GONE);
	}
}
