package britenex.fragment.recharge;

import britenex.user_center.Member_payczk;

/** Recharge page for prepaid phone cards. */
public class PhoneCardFragment extends RechargeWaysFragment {

	@Override
	Object[] ways() {
		return new Object[] { "充值卡充值", Member_payczk.class };
	}
}
