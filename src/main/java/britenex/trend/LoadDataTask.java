package britenex.trend;

import android.os.AsyncTask;

import britenex.Model.SsqChartInfo;

import java.util.List;

/**
 * Loads the last 50 DLT issues' front and back-zone miss rows, then shows the selected zone.
 */
public class LoadDataTask extends AsyncTask<String, Void, List> {

	private final Dlt_chart activity;

	public LoadDataTask(Dlt_chart activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return TrendData.load(SsqChartInfo.class, "dlt", "dlt", 50);
	}

	@Override
	protected void onPostExecute(List rows) {
		if (rows == null) {
			TrendData.showError(activity);
			return;
		}
		activity.items.clear();
		activity.items.addAll(rows);
		activity.updateList();
	}
}
