/*
 * Supplies the bet-record pager with one BetRecordListFragment per tab, each built for the record
 * type at the same index of TYPES. The first three fragments are also stored on the activity.
 */
package britenex.user_center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import britenex.fragment.betrecord.BetRecordListFragment;

/** The bet-record tabs 全部/单期/合买/中奖: record types -1, 0, 1 and 2. */
class BetRecordPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Indexed by tab position, so titles must not have more entries than this array, or getItem
	 * throws for the extra positions.
	 */
	private static final int[] TYPES = { -1, 0, 1, 2 };

	private final User_betRecord activity;
	private final String[] titles;

	BetRecordPagerAdapter(User_betRecord activity, FragmentManager manager, String[] titles) {
		super(manager);
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		BetRecordListFragment fragment = BetRecordListFragment.newInstance(TYPES[position]);
		// Only tabs 0 to 2 are kept on the activity; the fragment for type 2 on the fourth tab is
		// not stored.
		if (position == 0) {
			activity.allFragment = fragment;
		} else if (position == 1) {
			activity.singleFragment = fragment;
		} else if (position == 2) {
			activity.joinFragment = fragment;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return titles.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles[position];
	}
}
