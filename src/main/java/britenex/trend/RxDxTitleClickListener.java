package britenex.trend;

import android.view.View;

/**
 * The 大小 tab of the 11x5 any-N trend.
 */
public class RxDxTitleClickListener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxDxTitleClickListener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(2);
		activity.selectTab(2);
	}
}
