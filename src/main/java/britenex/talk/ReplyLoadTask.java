package britenex.talk;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.ShuoShuoReplyInfo;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The post's replies: "1" loads the first page again, "0" the page after the full ones held.
 */
class ReplyLoadTask extends AsyncTask<String, Void, AppCall> {

	static final int PAGE_SIZE = 10;

	private final TalkDetail activity;
	private int page;

	ReplyLoadTask(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		page = "1".equals(params[0]) ? 1 : activity.replyList.size() / PAGE_SIZE + 1;
		return AppCall.PostCenter("Talk.Replies", activity.talkId, page, PAGE_SIZE);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.refreshView.onRefreshComplete();
		if (call == null || !"".equals(call.Error)) {
			return;
		}
		List<ShuoShuoReplyInfo> replies = new Gson().fromJson(new Gson().toJson(call.Result),
				new TypeToken<List<ShuoShuoReplyInfo>>() {}.getType());
		// The page replaces what the list holds of it (all of it for the first page).
		while (activity.replyList.size() > (page - 1) * PAGE_SIZE) {
			activity.replyList.remove(activity.replyList.size() - 1);
		}
		activity.replyList.addAll(replies);
		activity.page = page;
		activity.detailAdapter.setData(activity.replyList);
	}
}
