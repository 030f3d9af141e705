package britenex.user_center;

/** Loads the banks into the combined ID and bank card form. */
public class LoadBankListTask extends BankListTask {

	public LoadBankListTask(Member_bindIDandBankCard activity) {
		super(activity, "Bind.Banks", activity.bankList, activity.bankAdapter, activity.bankSpinner);
	}
}
