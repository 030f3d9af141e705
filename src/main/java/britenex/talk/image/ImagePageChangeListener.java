/*
 * Updates the activity's indicator text each time the pager selects a page, using the one-based
 * position and the adapter's page count.
 */
package britenex.talk.image;

import android.support.v4.view.ViewPager;

import britenex.tc.R;

/**
 * Keeps the "n/total" indicator on the picture shown.
 */
class ImagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final ImagePagerActivity activity;

	ImagePageChangeListener(ImagePagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// Position is zero-based, so the first of 5 pages reads 1 and 5.
		activity.indicator.setText(activity.getString(R.string.viewpager_indicator, position + 1,
				activity.pager.getAdapter().getCount()));
	}
}
