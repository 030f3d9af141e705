/*
 * Spinner listener serving one of two activities, whichever constructor set; the other field stays
 * null and the bindBank branch is checked first. For the chosen province it stores the name,
 * refreshes the city adapter and starts a city-list request for that province into the matching
 * city spinner.
 */
package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing a province keeps it and loads that province's cities into the city spinner.
 */
public class ProvinceSelectListener implements AdapterView.OnItemSelectedListener {

	private Member_BindBank bindBank;
	private Member_bindIDandBankCard bindBoth;

	public ProvinceSelectListener(Member_BindBank activity) {
		bindBank = activity;
	}

	public ProvinceSelectListener(Member_bindIDandBankCard activity) {
		bindBoth = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String province = parent.getItemAtPosition(position).toString();
		if (bindBank != null) {
			bindBank.selectedProvince = province;
			bindBank.refreshCityAdapter();
			new BankListTask(bindBank, "Bind.Cities", bindBank.cityList, bindBank.cityAdapter,
					bindBank.citySpinner, province).execute("");
		} else {
			bindBoth.bankProvince = province;
			bindBoth.refreshCityAdapter();
			new BankListTask(bindBoth, "Bind.Cities", bindBoth.cityList, bindBoth.cityAdapter,
					bindBoth.citySpinner, province).execute("");
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
