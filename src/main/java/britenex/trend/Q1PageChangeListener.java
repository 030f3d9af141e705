package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the 11x5 first-position trend marks the matching tab.
 */
public class Q1PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Syx5_q1chart activity;

	public Q1PageChangeListener(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
