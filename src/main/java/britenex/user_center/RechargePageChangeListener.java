/*
 * Keeps the recharge tab bar in step with the pager by passing each newly selected page index
 * straight to selectTab.
 */
package britenex.user_center;

import android.support.v4.view.ViewPager;

/** Swiping to a recharge page highlights its tab. */
public class RechargePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

	private final Member_Recharge activity;

	public RechargePageChangeListener(Member_Recharge activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}
}
