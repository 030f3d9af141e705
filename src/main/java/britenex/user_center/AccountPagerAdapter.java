/*
 * Creates the account-detail fragments and stores each on the screen so it can change their range
 * later. Each fragment is created with the static selectDate: the all and withdraw pages get it
 * through DateUtils2.getDateByIndex, and recharge gets the index plus one. The titles give the
 * page count, and any position past 1 becomes a withdraw page.
 */
package britenex.user_center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import britenex.fragment.account.AccountListFragment;
import britenex.fragment.account.RechargeListFragment;
import britenex.fragment.account.WithdrawListFragment;
import britenex.util.DateUtils2;

/**
 * The account-detail pages: 0 all, 1 recharge, 2 withdraw. Each fragment is handed to the screen
 * and starts with the screen's chosen range.
 */
class AccountPagerAdapter extends FragmentPagerAdapter {

	private final Member_AccountDetail activity;
	private final String[] titles;

	AccountPagerAdapter(Member_AccountDetail activity, FragmentManager manager, String[] titles) {
		super(manager);
		this.activity = activity;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		// This is read only when a fragment is created. FragmentPagerAdapter reuses the fragments
		// it keeps, so later range changes must go through the fields set here.
		int date = Member_AccountDetail.selectDate;
		if (position == 0) {
			activity.accountDetailFragment = new AccountListFragment();
			activity.accountDetailFragment.setDate(DateUtils2.getDateByIndex(date), false);
			return activity.accountDetailFragment;
		} else if (position == 1) {
			activity.rechargeDetailFragment = new RechargeListFragment();
			activity.rechargeDetailFragment.setDate(date + 1, false);
			return activity.rechargeDetailFragment;
		}
		activity.withdrawDetailFragment = new WithdrawListFragment();
		activity.withdrawDetailFragment.setDate(DateUtils2.getDateByIndex(date), false);
		return activity.withdrawDetailFragment;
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
