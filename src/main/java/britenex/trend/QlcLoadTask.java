/*
 * Fetches 50 QLC rows off the UI thread through TrendData, then on the UI thread replaces
 * Qlc_chart's list or shows the load error.
 */
package britenex.trend;

import android.os.AsyncTask;

import britenex.Model.SsqChartInfo;

import java.util.List;

/**
 * Loads the last 50 QLC issues' miss rows and shows them, newest at the bottom.
 */
public class QlcLoadTask extends AsyncTask<String, Void, List> {

	private final Qlc_chart activity;

	public QlcLoadTask(Qlc_chart activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return TrendData.load(SsqChartInfo.class, "qlc", "qlc", 50);
	}

	@Override
	protected void onPostExecute(List rows) {
		if (rows == null) {
			TrendData.showError(activity);
			return;
		}
		activity.dataList.clear();
		activity.dataList.addAll(rows);
		activity.adapter.notifyDataSetChanged();
		// Rows come oldest first, so selecting the position just past the end scrolls to the
		// newest issue.
		activity.listView.setSelection(rows.size());
	}
}
