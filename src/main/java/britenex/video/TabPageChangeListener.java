package britenex.video;

import android.support.v4.view.ViewPager;

/**
 * Keeps the tab highlight on the page shown.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Video_activity activity;

	TabPageChangeListener(Video_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
