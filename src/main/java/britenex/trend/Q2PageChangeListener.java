package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the 11x5 first-2 straight trend marks the matching tab.
 */
public class Q2PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Syx5q2_zhixChart activity;

	public Q2PageChangeListener(Syx5q2_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
