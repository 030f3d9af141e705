package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the 11x5 group-2 trend marks the matching tab.
 */
public class Zux2PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Syx5_zux2Chart activity;

	public Zux2PageChangeListener(Syx5_zux2Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
