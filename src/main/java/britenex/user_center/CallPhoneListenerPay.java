package britenex.user_center;

/** The Alipay top-up screen's customer service row: opens the dialler with the service number. */
public class CallPhoneListenerPay extends CallPhoneClickListener {

	public CallPhoneListenerPay(Member_payalipay activity) {
		super(activity);
	}
}
