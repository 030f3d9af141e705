package britenex.user_center;

/** The recharge list's return closes it, as BackClickListener does. */
public class PaylistReturnListener extends BackClickListener {

	public PaylistReturnListener(Member_paylist activity) {
		super(activity);
	}
}
