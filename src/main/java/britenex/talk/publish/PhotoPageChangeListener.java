/*
 * Copies each newly selected zero-based pager position into PhotoActivity.currentPage, the field
 * the delete listener reads and then clamps after removing a page.
 */
package britenex.talk.publish;

import android.support.v4.view.ViewPager;

/**
 * Keeps the page shown, which delete removes.
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
	}
}
