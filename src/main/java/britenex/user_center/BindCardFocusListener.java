package britenex.user_center;

/** The combined form's card number field: the same check as the bank card form's. */
public class BindCardFocusListener extends BindBankFocusListener {

	public BindCardFocusListener(Member_bindIDandBankCard activity) {
		super(activity);
	}
}
