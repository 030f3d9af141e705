package britenex.trend;

import android.view.View;

/**
 * The 跨度 tab of the 11x5 any-N trend.
 */
public class RxKdTitleClickListener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxKdTitleClickListener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(3);
		activity.selectTab(3);
	}
}
