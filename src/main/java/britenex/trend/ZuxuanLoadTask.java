package britenex.trend;

import android.os.AsyncTask;

import britenex.Model.Fc3dChartInfo;

import java.util.List;

/**
 * Loads the last 50 issues' group-play rows of 3D (lotId 6) or PL3 (any other lotId): digits drawn,
 * span, big/small and odd/even ratios.
 */
public class ZuxuanLoadTask extends AsyncTask<String, Void, List> {

	private final Fc3d_zuxuan activity;

	public ZuxuanLoadTask(Fc3d_zuxuan activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		return TrendData.load(Fc3dChartInfo.class, activity.lotId == 6 ? "fc3d" : "pl3", "zuxuan", 50);
	}

	@Override
	protected void onPostExecute(List rows) {
		if (rows == null) {
			TrendData.showError(activity);
			return;
		}
		activity.firstPageList.clear();
		activity.firstPageList.addAll(rows);
		activity.secondPageList.clear();
		activity.secondPageList.addAll(rows);
		activity.thirdPageList.clear();
		activity.thirdPageList.addAll(rows);
		activity.pagerAdapter.refresh(activity.firstPageList, activity.secondPageList, activity.thirdPageList);
	}
}
