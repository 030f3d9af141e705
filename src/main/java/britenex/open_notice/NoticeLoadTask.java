/*
 * Runs the Notice.Draws call for the activity's lottery off the main thread, then on the main
 * thread dismisses the dialog or toasts the error. On success it caches the JSON, rebuilds
 * noticeItems from it and attaches a new adapter chosen by lottery id.
 */
package britenex.open_notice;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.adapter.NoticeClassifyAdapter;
import britenex.adapter.NoticeListAdapter;

import com.google.gson.Gson;

/**
 * Fetches one page of a number lottery's latest draws, caches the answer and shows it.
 */
class NoticeLoadTask extends AsyncTask<Integer, Void, AppCall> {

	static final String METHOD = "Notice.Draws";
	static final int PAGE_SIZE = 30;

	private final Notice_classify activity;

	NoticeLoadTask(Notice_classify activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Integer... pageIndex) {
		// Sends the lottery id, the page index given to execute and 30 rows per page.
		return AppCall.PostCenter(METHOD, activity.lotteryId, pageIndex[0], PAGE_SIZE);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		// The result is turned back into a JSON string so that insertCache stores the same text
		// that parseNotices reads.
		activity.content = new Gson().toJson(call.Result);
		activity.insertCache();
		// Cleared first so that a reload replaces the rows instead of appending to them.
		activity.noticeItems.clear();
		activity.parseNotices(activity.content);
		int id = activity.lotteryId;
		// Ids 5, 39, 13 and 3 get the classify adapter, and any other id the plain list adapter;
		// each reload builds a fresh adapter.
		if (id == 5 || id == 39 || id == 13 || id == 3) {
			activity.classifyAdapter = new NoticeClassifyAdapter(activity, activity.noticeItems, id);
			activity.noticeList.setAdapter(activity.classifyAdapter);
		} else {
			activity.noticeAdapter = new NoticeListAdapter(activity, activity.noticeItems, id);
			activity.noticeList.setAdapter(activity.noticeAdapter);
		}
	}
}
