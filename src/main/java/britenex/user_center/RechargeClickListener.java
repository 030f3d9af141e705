package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.tc.R;

/**
 * Recharge tabs: credit and debit card both show the bank card page, then the phone card and the
 * other ways; 充值明细 opens the account detail; the title's return closes the screen.
 */
public class RechargeClickListener implements View.OnClickListener {

	private final Member_Recharge activity;

	public RechargeClickListener(Member_Recharge activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recharge_credit:
			activity.pager.setCurrentItem(0);
			activity.selectTab(3);
			break;
		case R.id.recharge_bankcard:
			activity.pager.setCurrentItem(0);
			activity.selectTab(0);
			break;
		case R.id.recharge_phonecard:
			activity.pager.setCurrentItem(1);
			break;
		case R.id.recharge_others:
			activity.pager.setCurrentItem(2);
			break;
		case R.id.top_account_time:
			activity.startActivity(new Intent(activity, Member_AccountDetail.class));
			break;
		default:
			activity.finish();
		}
	}
}
