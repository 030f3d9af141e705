package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the 11x5 first-3 straight trend marks the matching tab.
 */
public class Q3PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Syx5q3_zhixChart activity;

	public Q3PageChangeListener(Syx5q3_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
