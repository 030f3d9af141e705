package britenex.optimization;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The amount typed in the prize optimizer becomes the total that the next 平均 / 搏冷 / 搏热
 * spread fills.
 */
public class MoneyTextWatcher implements TextWatcher {

	private final Prize_Optimization activity;

	public MoneyTextWatcher(Prize_Optimization activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s.length() > 0) {
			try {
				Prize_Optimization.totalMoney = Double.parseDouble(s.toString());
			} catch (NumberFormatException e) {
				// Incomplete input such as "." or "-"; keep the previous total.
			}
		}
	}
}
