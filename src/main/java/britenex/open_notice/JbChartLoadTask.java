/*
 * Sends the chart request for the lottery with the chosen issue count. It replaces the activity's
 * chart rows with the parsed ChartInfo items, updates the count label and refreshes the pager.
 */
package britenex.open_notice;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.ChartInfo;

import com.google.gson.Gson;

import org.json.JSONArray;

/**
 * Fetches the K3 lottery's basic chart rows for the last 50 or 100 issues (oldest first) and
 * shows them on the three pages.
 */
class JbChartLoadTask extends AsyncTask<String, Void, AppCall> {

	static final String METHOD = "Trend.Chart";

	private final K3_jbChart activity;

	JbChartLoadTask(K3_jbChart activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		// defaultCount is static and is set by the 50/100 option before this task starts; the
		// task's parameters are not used.
		return AppCall.PostCenter(METHOD, activity.lotStr, "k3", K3_jbChart.defaultCount);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// Dismissed before the error check, so a failed call does not leave the dialog showing.
		activity.loadingDialog.dismiss();
		// On failure this returns null after a toast, and the previous rows stay on screen.
		JSONArray rows = K3NoticeLoadTask.draws(activity, call);
		if (rows == null) {
			return;
		}
		// A row that fails to parse ends the loop, keeping only the rows read before it.
		activity.chartData.clear();
		try {
			for (int i = 0; i < rows.length(); i++) {
				activity.chartData.add(new Gson().fromJson(rows.getString(i), ChartInfo.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.settingText.setText(K3_jbChart.defaultCount + "期");
		activity.pagerAdapter.notifyDataSetChanged();
	}
}
