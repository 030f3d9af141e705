package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the Fc3d_zuxuan pager marks the matching tab.
 */
public class ZuxuanPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Fc3d_zuxuan activity;

	public ZuxuanPageChangeListener(Fc3d_zuxuan activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
