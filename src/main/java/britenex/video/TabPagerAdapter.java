/*
 * Builds each page as a PageFragment for category position + 1 and keeps it on the activity, so
 * the activity can reach both pages.
 */
package britenex.video;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import britenex.uesrInterface.fragment.PageFragment;

/**
 * Page 0 教学视频 (category 1), page 1 福彩体彩 (category 2).
 */
class TabPagerAdapter extends FragmentPagerAdapter {

	private final Video_activity activity;
	private final String[] titles;

	TabPagerAdapter(Video_activity activity, FragmentManager manager, String[] titles) {
		super(manager);
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}

	@Override
	public Fragment getItem(int position) {
		// Position 0 gives category 1 and position 1 gives category 2.
		PageFragment fragment = PageFragment.newInstance(position + 1);
		// FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
		// the position, so these fields are set when each page is first made. Every position other
		// than 0 is stored as fctcFragment.
		if (position == 0) {
			activity.jxspFragment = fragment;
		} else {
			activity.fctcFragment = fragment;
		}
		return fragment;
	}
}
