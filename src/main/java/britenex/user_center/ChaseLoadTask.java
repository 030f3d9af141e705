/*
 * Fetches one page of chase plans for activity.page and activity.filterState through
 * Member.ChaseList. The activity's loading flag is set while the fetch runs. On success, page 1
 * replaces the items and later pages append to them.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Chase;

import org.json.JSONObject;

/** Loads page `page` of the user's chase plans in the chosen state; page 1 replaces the list. */
class ChaseLoadTask extends AsyncTask<Void, Void, AppCall> {

	static final int PAGE_SIZE = 15;

	private final Member_Chase activity;

	ChaseLoadTask(Member_Chase activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// loading lets ChaseTabClickListener ignore tab clicks while a page is still being
		// fetched.
		activity.loading = true;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Member.ChaseList", PAGE_SIZE, activity.page, activity.filterState);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.loading = false;
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		activity.listView.stopRefreshData();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			// A failed later page undoes the load-more increment, so the next pull asks for the
			// same page.
			if (activity.page > 1) {
				activity.page--;
			}
			return;
		}
		try {
			JSONObject result = AppCall.Object2Json(call.Result);
			if (activity.page == 1) {
				activity.items.clear();
			}
			activity.items.addAll(Chase.getChaseList(result.getJSONArray("Rows")));
			activity.totalCount = result.getInt("RecordCount");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Load-more stays on only while fewer items are held than RecordCount: 30 of 42 keeps it
		// on, and 42 of 42 turns it off.
		activity.listView.setPullLoadEnable(activity.items.size() < activity.totalCount);
		activity.adapter.setItems(activity.items);
	}
}
