package britenex.trend;

import android.os.AsyncTask;

import britenex.Model.SsqChartInfo;

import java.util.List;

/**
 * Loads the last 50 SSQ issues' red and blue miss rows, then shows the selected tab.
 */
public class SsqLoadTask extends AsyncTask<String, Void, List> {

	private final SsqChart activity;

	public SsqLoadTask(SsqChart activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return TrendData.load(SsqChartInfo.class, "ssq", "ssq", 50);
	}

	@Override
	protected void onPostExecute(List rows) {
		if (rows == null) {
			TrendData.showError(activity);
			return;
		}
		activity.dataList.clear();
		activity.dataList.addAll(rows);
		activity.refreshBalls();
	}
}
