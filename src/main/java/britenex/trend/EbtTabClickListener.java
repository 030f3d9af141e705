package britenex.trend;

import android.view.View;

/**
 * The 二不同号 tab of the K3 combination trend.
 */
public class EbtTabClickListener implements View.OnClickListener {

	private final K3_Combination_chart activity;

	public EbtTabClickListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(1);
		activity.selectPageTab(1);
	}
}
