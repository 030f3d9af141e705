/*
 * Runs the Notice.Latest call off the main thread, then on the main thread dismisses the progress
 * dialog and reports a failure as a toast. On success it hands the result to the activity as JSON
 * to parse, then refreshes its adapter.
 */
package britenex.open_notice;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

import com.google.gson.Gson;

import org.json.JSONArray;

/**
 * Fetches the latest draw of every lottery, then has the draw-info screen store, order and show
 * them.
 */
class MainLoadTask extends AsyncTask<String, Void, AppCall> {

	static final String METHOD = "Notice.Latest";

	private final Notice_main activity;

	MainLoadTask(Notice_main activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter(METHOD);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		// A null call means the request itself failed; otherwise a non-empty Error carries the
		// backend's message.
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			activity.parseLotteries(new JSONArray(new Gson().toJson(call.Result)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even when parsing threw, so the adapter shows whatever lotteryList holds.
		activity.adapter.updateData(activity.lotteryList);
	}
}
