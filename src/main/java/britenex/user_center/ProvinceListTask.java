package britenex.user_center;

/** Loads the provinces into the bank card form. */
public class ProvinceListTask extends BankListTask {

	public ProvinceListTask(Member_BindBank activity) {
		super(activity, "Bind.Provinces", activity.provinceList, activity.provinceAdapter,
				activity.provinceSpinner);
	}
}
