package britenex.user_center;

/** The Alipay top-up screen's return closes it, as BackClickListener does. */
public class BackListenerPay extends BackClickListener {

	public BackListenerPay(Member_payalipay activity) {
		super(activity);
	}
}
