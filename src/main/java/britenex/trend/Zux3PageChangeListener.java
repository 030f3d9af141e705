package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the 11x5 group-3 trend marks the matching tab.
 */
public class Zux3PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Syx5_zux3Chart activity;

	public Zux3PageChangeListener(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
