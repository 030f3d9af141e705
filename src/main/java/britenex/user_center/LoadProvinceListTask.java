package britenex.user_center;

/** Loads the provinces into the combined ID and bank card form. */
public class LoadProvinceListTask extends BankListTask {

	public LoadProvinceListTask(Member_bindIDandBankCard activity) {
		super(activity, "Bind.Provinces", activity.provinceList, activity.provinceAdapter,
				activity.provinceSpinner);
	}
}
