package britenex.trend;

import android.view.View;

/**
 * The 分布 tab of the 11x5 any-N trend.
 */
public class RxFbTitleClickListener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxFbTitleClickListener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(0);
		activity.selectTab(0);
	}
}
