package britenex.trend;

import android.view.View;

/**
 * The 二同号 tab of the K3 combination trend.
 */
public class EthTabClickListener implements View.OnClickListener {

	private final K3_Combination_chart activity;

	public EthTabClickListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.pager.setCurrentItem(0);
		activity.selectPageTab(0);
	}
}
