/*
 * Requests the COUNT most recent draws of a K3 lottery through NoticeLoadTask's method, starting
 * at index 0. On success the first draw fills the header with title, end time and balls. All draws
 * are then regrouped into one expandable group per day, and every group is expanded. The static
 * draws helper is shared with the chart task to turn an AppCall into a JSONArray.
 */
package britenex.open_notice;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Notice_ExpandparentObj;
import britenex.Model.Notice_childobj;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a province K3 lottery's recent draws: the latest goes to the top, and all are listed
 * grouped by day.
 */
class K3NoticeLoadTask extends AsyncTask<String, Void, AppCall> {

	/**
	 * Number of draws asked for in one request.
	 */
	static final int COUNT = 40;

	private final K3_Notice_classify activity;

	K3NoticeLoadTask(K3_Notice_classify activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter(NoticeLoadTask.METHOD, activity.lotCode, 0, COUNT);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		JSONArray draws = draws(activity, call);
		if (draws == null) {
			return;
		}
		try {
			// An empty answer skips the header but still clears the list.
			if (draws.length() > 0) {
				JSONObject latest = draws.getJSONObject(0);
				activity.firstTitle.setText(activity.lotName + " 第" + latest.getString("Name") + "期");
				activity.issueText.setText(latest.getString("EndTime"));
				activity.ballNumbers = latest.getString("OpenNumber");
				activity.showBalls();
			}
			// A missing header key throws before this, leaving the old list; a failure inside
			// groupByDay comes after the clear and leaves the list empty.
			activity.dataList.clear();
			activity.dataList.addAll(groupByDay(draws));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The adapter gets the province id before it redraws.
		activity.adapter.lotteryId = activity.provinceId;
		activity.adapter.notifyDataSetChanged();
		// Runs after notifyDataSetChanged so the new groups exist to be expanded.
		for (int i = 0; i < activity.dataList.size(); i++) {
			activity.listView.expandGroup(i);
		}
	}

	/** The answer's draws, newest first, or null (and a notice) when the call failed. */
	static JSONArray draws(android.content.Context context, AppCall call) {
		// Any Error other than the empty string counts as failure; a null call shows the generic
		// load-failed text.
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(context, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return null;
		}
		try {
			// Result is serialized with Gson and parsed back; a Result that is not a JSON array
			// lands in the catch and gives null without a toast.
			return new JSONArray(new Gson().toJson(call.Result));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** One group per day ("yyyy-MM-dd" of EndTime), in the draws' order. */
	static List groupByDay(JSONArray draws) throws Exception {
		List groups = new ArrayList();
		Notice_ExpandparentObj group = null;
		for (int i = 0; i < draws.length(); i++) {
			JSONObject draw = draws.getJSONObject(i);
			String endTime = draw.getString("EndTime");
			// The first 10 characters are the date part of "yyyy-MM-dd HH:mm:ss"; a shorter
			// EndTime is used whole.
			String day = endTime.length() >= 10 ? endTime.substring(0, 10) : endTime;
			// A group starts whenever the day changes, so days A, A, B give groups A with 2 draws
			// and B with 1, but A, B, A would give two separate A groups.
			if (group == null || !day.equals(group.getDate())) {
				group = new Notice_ExpandparentObj();
				group.setDate(day);
				groups.add(group);
			}
			Notice_childobj child = new Notice_childobj();
			child.setDate(endTime);
			child.setIssue(draw.getString("Name"));
			child.setLotNum(draw.getString("OpenNumber"));
			group.addChild(child);
		}
		return groups;
	}
}
