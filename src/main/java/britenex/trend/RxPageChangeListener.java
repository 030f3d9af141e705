package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the 11x5 any-N trend marks the matching tab.
 */
public class RxPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Syx5_rxChart activity;

	public RxPageChangeListener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
