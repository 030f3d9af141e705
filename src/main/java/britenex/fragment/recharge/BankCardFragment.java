package britenex.fragment.recharge;

import britenex.user_center.Alipay_byCount;
import britenex.user_center.Member_payalipay;

/** Recharge page for bank card holders: through Alipay, or by transfer to the Alipay account. */
public class BankCardFragment extends RechargeWaysFragment {

	@Override
	Object[] ways() {
		return new Object[] { "支付宝充值", Member_payalipay.class, "支付宝转账", Alipay_byCount.class };
	}
}
