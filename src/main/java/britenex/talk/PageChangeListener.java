package britenex.talk;

import android.support.v4.view.ViewPager;

/**
 * Shows the panel of the page swiped to.
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final TalkCenter activity;

	PageChangeListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.showPanel(position);
	}
}
