package britenex.trend;

import android.view.View;

/**
 * The 奇偶 tab of the 11x5 any-N trend.
 */
public class RxJoTitleClickListener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxJoTitleClickListener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(1);
		activity.selectTab(1);
	}
}
