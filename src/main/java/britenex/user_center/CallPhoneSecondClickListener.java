package britenex.user_center;

/** The voucher screen's customer service row: opens the dialler with the service number. */
public class CallPhoneSecondClickListener extends CallPhoneClickListener {

	public CallPhoneSecondClickListener(Member_Card_recharge activity) {
		super(activity);
	}
}
