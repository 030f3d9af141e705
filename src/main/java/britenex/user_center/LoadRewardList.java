/*
 * Fetches one page of reward records for the activity's current date range in the background, then
 * on the UI thread merges the rows into the activity's shared rewardItems, updates the expenditure
 * and profit totals and labels, and decides whether load-more stays enabled.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.RewardDetails;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a page of the rewards in the chosen range with the range's totals; page 1 replaces the
 * list.
 */
class LoadRewardList extends AsyncTask<String, Void, AppCall> {

	/**
	 * Rows per request; RewardRefreshListener also divides the list size by it to work out the
	 * next page number.
	 */
	static final int PAGE_SIZE = 15;

	private final Member_Reward activity;
	private final int page;

	LoadRewardList(Member_Reward activity) {
		this(activity, 1);
	}

	LoadRewardList(Member_Reward activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		// dateQuery is read when the task runs, not when it is built, so the range current at
		// execution time is the one fetched.
		return AppCall.PostCenter("Member.Rewards", activity.dateQuery, PAGE_SIZE, page);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.loadingDialog != null) {
			activity.loadingDialog.dismiss();
		}
		activity.rewardList.stopRefreshData();
		// A null call means no response came back; a non-empty Error string is the backend's
		// message and is shown as is.
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONObject result = AppCall.Object2Json(call.Result);
			if (page == 1) {
				activity.rewardItems.clear();
			}
			JSONArray rows = result.getJSONArray("Rows");
			for (int i = 0; i < rows.length(); i++) {
				activity.rewardItems.add(new Gson().fromJson(rows.getString(i), RewardDetails.class));
			}
			activity.totalAmount = result.getDouble("Expenditure");
			activity.totalProfit = result.getDouble("Profit");
			activity.expenditureText.setText(activity.totalAmount + "元");
			activity.profitText.setText(activity.totalProfit + "元");
			// Load-more stays on while fewer rows are held than RecordCount: 15 held of 40 keeps
			// it on, 40 of 40 turns it off.
			activity.rewardList.setPullLoadEnable(activity.rewardItems.size() < result.getInt("RecordCount"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after a parse failure too, so the adapter shows whatever rows were added before the
		// exception.
		activity.rewardAdapter.setItems(activity.rewardItems);
	}
}
