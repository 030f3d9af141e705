/*
 * Fetches the printed-ticket records for the activity's schemeId and replaces ticketItems with
 * them, parsed row by row from the JSON array the result serialises to. The adapter is refreshed
 * after both success and parse failure, and an empty result gets its own toast.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.PrintDetail;

import com.google.gson.Gson;

import org.json.JSONArray;

/** Loads the printed tickets of the scheme. */
class PrintDetailLoadTask extends AsyncTask<String, Void, AppCall> {

	private final Print_detail activity;

	PrintDetailLoadTask(Print_detail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Member.PrintDetails", activity.schemeId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			JSONArray rows = new JSONArray(new Gson().toJson(call.Result));
			// Cleared after the array parses, so a failure there keeps the old tickets; a row
			// failure leaves a partial list.
			activity.ticketItems.clear();
			for (int i = 0; i < rows.length(); i++) {
				activity.ticketItems.add(new Gson().fromJson(rows.getString(i), PrintDetail.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.adapter.setItems(activity.ticketItems);
			Toast.makeText(activity, "数据解析失败，请稍后再试", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.adapter.setItems(activity.ticketItems);
		if (activity.ticketItems.isEmpty()) {
			Toast.makeText(activity, "暂无出票信息", Toast.LENGTH_SHORT).show();
		}
	}
}
