package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the Fc3d_zhix pager marks the matching tab.
 */
public class ZhixPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Fc3d_zhix activity;

	public ZhixPageChangeListener(Fc3d_zhix activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
