package britenex.android;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab highlight on the page the user swiped to.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final MainPageActivity activity;

	PageChangeListener(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.highlightTab(position);
	}
}
