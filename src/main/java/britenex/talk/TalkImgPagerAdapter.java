/*
 * Creates one TabFragment per title, numbered from 1, and gives each one the activity's database.
 */
package britenex.talk;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import britenex.uesrInterface.fragment.TabFragment;

/**
 * One category page per title, in order; the pages share the screen's picture cache.
 */
class TalkImgPagerAdapter extends FragmentPagerAdapter {

	private final Talk_ImgActivity activity;
	private final String[] titles;

	TalkImgPagerAdapter(Talk_ImgActivity activity, FragmentManager manager, String[] titles) {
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
		TabFragment fragment = TabFragment.newInstance(position + 1);
		fragment.setDatabase(activity.database);
		// Positions 0 and 1 fill the first two fields. Every later position is stored in
		// scenicFragment, so with more than three titles it holds the last one created.
		switch (position) {
		case 0:
			activity.beautyFragment = fragment;
			break;
		case 1:
			activity.sportsFragment = fragment;
			break;
		default:
			activity.scenicFragment = fragment;
		}
		return fragment;
	}
}
