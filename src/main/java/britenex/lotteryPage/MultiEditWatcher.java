package britenex.lotteryPage;

import android.text.Editable;
import android.text.TextWatcher;

/** The 12-choose-5 slip's multiple box: the totals follow each change. */
class MultiEditWatcher implements TextWatcher {

	private final Sex5_listNum slip;

	MultiEditWatcher(Sex5_listNum slip) {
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
