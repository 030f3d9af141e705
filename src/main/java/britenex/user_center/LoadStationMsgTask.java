/*
 * Fetches a page of site messages using the activity's pageSize and pageIndex, holding isLoading
 * true for the duration. On success it refreshes the shared messages list, totalCount, the adapter
 * and the empty view; on failure it shows a toast and steps pageIndex back.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.StationMsg;

import org.json.JSONObject;

/** Loads page pageIndex of the user's site messages; page 1 replaces the list. */
class LoadStationMsgTask extends AsyncTask<Void, Void, AppCall> {

	private final Member_StationMsg activity;

	LoadStationMsgTask(Member_StationMsg activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Set on the UI thread before the request and cleared in onPostExecute on every path.
		activity.isLoading = true;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Member.StationMsgs", activity.pageSize, activity.pageIndex);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.isLoading = false;
		activity.messageList.stopRefreshData();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			// Page 1 is never lowered; a failed page 3 leaves pageIndex at 2.
			if (activity.pageIndex > 1) {
				activity.pageIndex--;
			}
			return;
		}
		try {
			JSONObject result = AppCall.Object2Json(call.Result);
			if (activity.pageIndex == 1) {
				activity.messages.clear();
			}
			activity.messages.addAll(StationMsg.getStationList(result.getJSONArray("Rows")));
			activity.totalCount = result.getInt("RecordCount");
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.messageAdapter.setItems(activity.messages);
		// The empty view shows whenever no message is held, including after a parse failure on
		// page 1.
		activity.emptyLayout.setVisibility(activity.messages.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
