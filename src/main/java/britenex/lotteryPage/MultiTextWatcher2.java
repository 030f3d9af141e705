package britenex.lotteryPage;

import android.text.Editable;
import android.text.TextWatcher;

/** The 11-choose-5 slip's multiple box: the totals follow each change. */
class MultiTextWatcher2 implements TextWatcher {

	private final Lot_11x5_listNumber slip;

	MultiTextWatcher2(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		slip.recalcTotals();
	}
}
