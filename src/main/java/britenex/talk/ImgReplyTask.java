package britenex.talk;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.Talk_ImgReply;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The picture's replies: "1" loads the first page again, "0" the page after the full ones held.
 */
class ImgReplyTask extends AsyncTask<String, Void, AppCall> {

	static final int PAGE_SIZE = 10;

	private final Talk_imgDetail activity;
	private int page;

	ImgReplyTask(Talk_imgDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		page = "1".equals(params[0]) ? 1 : activity.replies.size() / PAGE_SIZE + 1;
		return AppCall.PostCenter("Talk.PictureReplies", activity.imageId, page, PAGE_SIZE);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.refreshView.onRefreshComplete();
		if (call == null || !"".equals(call.Error)) {
			return;
		}
		List<Talk_ImgReply> loaded = new Gson().fromJson(new Gson().toJson(call.Result),
				new TypeToken<List<Talk_ImgReply>>() {}.getType());
		// The page replaces what the list holds of it (all of it for the first page).
		while (activity.replies.size() > (page - 1) * PAGE_SIZE) {
			activity.replies.remove(activity.replies.size() - 1);
		}
		activity.replies.addAll(loaded);
		activity.replyAdapter.setData(activity.replies);
	}
}
