package britenex.trend;

import android.app.ProgressDialog;

import britenex.Model.ChartInfo;

import java.util.List;

/**
 * Loads the K3 combination trend's rows (pairs 二同号, two different 二不同号) for the chosen
 * issue count.
 */
public class CombinChartTask extends ChartLoad {

	private final K3_Combination_chart activity;

	public CombinChartTask(K3_Combination_chart activity) {
		super(activity, ChartInfo.class, activity.lotStr, "k3", K3_Combination_chart.lotDisplayCount);
		this.activity = activity;
	}

	@Override
	protected ProgressDialog dialog() {
		return activity.loadingDialog;
	}

	@Override
	protected void show(List rows) {
		activity.basicList.clear();
		activity.basicList.addAll(rows);
		activity.loaded = true;
		activity.pagerAdapter.notifyDataSetChanged();
	}
}
