package britenex.fragment.recharge;

import britenex.user_center.Member_Card_recharge;
import britenex.user_center.Member_paylist;

/** Recharge page for the other ways: a lottery voucher, or the full list of ways to pay. */
public class OtherRechargeFragment extends RechargeWaysFragment {

	@Override
	Object[] ways() {
		return new Object[] { "购彩券充值", Member_Card_recharge.class, "更多充值方式", Member_paylist.class };
	}
}
