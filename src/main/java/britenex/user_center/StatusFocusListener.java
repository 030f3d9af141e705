package britenex.user_center;

/** The combined form's ID number field: the same check as the ID card form's. */
public class StatusFocusListener extends BindStatusFocusListener {

	public StatusFocusListener(Member_bindIDandBankCard activity) {
		super(activity);
	}
}
