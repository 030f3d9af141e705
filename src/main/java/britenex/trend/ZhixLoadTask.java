package britenex.trend;

import android.os.AsyncTask;

import britenex.Model.Fc3dChartInfo;

import java.util.List;

/**
 * Loads the last 50 issues' per-position digit misses of 3D (lotId 6) or PL3 (any other lotId).
 */
public class ZhixLoadTask extends AsyncTask<String, Void, List> {

	private final Fc3d_zhix activity;

	public ZhixLoadTask(Fc3d_zhix activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return TrendData.load(Fc3dChartInfo.class, activity.lotId == 6 ? "fc3d" : "pl3", "zhix", 50);
	}

	@Override
	protected void onPostExecute(List rows) {
		if (rows == null) {
			TrendData.showError(activity);
			return;
		}
		activity.dataList.clear();
		activity.dataList.addAll(rows);
		activity.pagerAdapter.refresh(activity.dataList);
	}
}
