package britenex.user_center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import britenex.fragment.recharge.BankCardFragment;
import britenex.fragment.recharge.OtherRechargeFragment;
import britenex.fragment.recharge.PhoneCardFragment;

/**
 * The recharge pages: 0 bank card ways, 1 prepaid phone card, 2 other ways. Each fragment made is
 * kept in the screen, which forwards results to it.
 */
public class WheelReceiver extends FragmentPagerAdapter {

	private final Member_Recharge activity;
	private final String[] titles;

	public WheelReceiver(Member_Recharge activity, FragmentManager manager, String[] titles) {
		super(manager);
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			activity.bankFragment = new BankCardFragment();
			return activity.bankFragment;
		} else if (position == 1) {
			activity.phoneCardFragment = new PhoneCardFragment();
			return activity.phoneCardFragment;
		}
		activity.othersFragment = new OtherRechargeFragment();
		return activity.othersFragment;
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
