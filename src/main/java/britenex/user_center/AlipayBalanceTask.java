/*
 * Calls User.Info with no arguments. On success keepBalance stores the balance on the user and the
 * field shows it formatted; on failure the same field shows the error text.
 */
package britenex.user_center;

/**
 * Fetches the signed-in user's current balance for the Alipay withdrawal screen.
 */
public class AlipayBalanceTask extends BackendTask {

	private final MemberDraw_Alipay activity;

	public AlipayBalanceTask(MemberDraw_Alipay activity) {
		super("User.Info");
		this.activity = activity;
	}

	@Override
	Object[] arguments() {
		return new Object[0];
	}

	@Override
	void onSuccess(Object result) {
		activity.txt_Drawed_Amount.setText(activity.decimalFormat.format(keepBalance(result)));
	}

	@Override
	void onFault(String error) {
		activity.txt_Drawed_Amount.setText(error);
	}
}
