package britenex.open_notice;

import android.support.v4.view.ViewPager;

/** A swipe to another chart page selects its tab. */
class JbChartPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final K3_jbChart activity;

	JbChartPageChangeListener(K3_jbChart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateTabSelection(position);
	}
}
