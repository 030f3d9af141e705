package britenex.trend;

import android.support.v4.view.ViewPager;

/**
 * A swipe on the K3 combination trend marks the matching tab.
 */
public class CombinPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final K3_Combination_chart activity;

	public CombinPageChangeListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectPageTab(position);
	}
}
