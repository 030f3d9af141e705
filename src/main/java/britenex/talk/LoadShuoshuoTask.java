/*
 * The page asked for is one past the activity's pageIndex, which RefreshListener resets to 0 for a
 * refresh. On success the task advances pageIndex and sets pageCount, so later scroll loads know
 * whether more pages remain. It then hands the list to the adapter.
 */
package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.ShuoShuoReplyInfo;
import britenex.Model.ShuoshuoInfo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Loads the board's next page of posts (page 1 after a refresh). Page 1 replaces the list and
 * the board's cached posts; later pages are added to the list.
 */
class LoadShuoshuoTask extends AsyncTask<String, Void, AppCall> {

	static final int PAGE_SIZE = 10;

	private final TalkActivity activity;
	private int page;

	LoadShuoshuoTask(TalkActivity activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		page = activity.pageIndex + 1;
		return AppCall.PostCenter("Talk.List", TalkActivity.lotId, page, PAGE_SIZE);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// The dialog and the refresh indicator close on every outcome, failure included.
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.listView.stopRefreshData();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			List posts = ShuoShuoReplyInfo.getListInfo(new ArrayList(), new JSONArray(new Gson().toJson(call.Result)));
			if (page == 1) {
				activity.shuoshuoList = new ArrayList();
				// Only this board's cached rows, those with mid equal to lotId, are removed before
				// the fresh first page is saved.
				activity.database.deleteByWhere(ShuoshuoInfo.class, "mid=" + TalkActivity.lotId);
				for (Object each : posts) {
					activity.database.save(each);
				}
			}
			activity.shuoshuoList.addAll(posts);
			activity.pageIndex = page;
			// A short page marks the end. For example, page 3 with 7 posts gives pageCount 3, so
			// onLoadMore stops; page 3 with 10 posts gives 4, so one more page is tried.
			activity.pageCount = posts.size() < PAGE_SIZE ? page : page + 1;
			activity.loaded = true;
			activity.adapter.setData(activity.shuoshuoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
