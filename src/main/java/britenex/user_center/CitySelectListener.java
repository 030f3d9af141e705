package britenex.user_center;

import android.view.View;
import android.widget.AdapterView;

/**
 * Choosing a city keeps it; with a bank chosen too, that bank's branches in the city load into
 * the branch spinner.
 */
public class CitySelectListener implements AdapterView.OnItemSelectedListener {

	private Member_BindBank bindBank;
	private Member_bindIDandBankCard bindBoth;

	public CitySelectListener(Member_BindBank activity) {
		bindBank = activity;
	}

	public CitySelectListener(Member_bindIDandBankCard activity) {
		bindBoth = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		String city = parent.getItemAtPosition(position).toString();
		if (bindBank != null) {
			bindBank.selectedCity = city;
			BankSelectListener.loadBranches(bindBank);
		} else {
			bindBoth.bankCity = city;
			BankSelectListener.loadBranches(bindBoth);
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
