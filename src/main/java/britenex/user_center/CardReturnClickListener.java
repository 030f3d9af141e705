package britenex.user_center;

/** The voucher screen's return closes it, as BackClickListener does. */
public class CardReturnClickListener extends BackClickListener {

	public CardReturnClickListener(Member_Card_recharge activity) {
		super(activity);
	}
}
