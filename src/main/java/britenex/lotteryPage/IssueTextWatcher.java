/*
 * Recomputes the K3_newPageListNumber slip's totals whenever its issues box changes.
 */
package britenex.lotteryPage;

import android.text.Editable;
import android.text.TextWatcher;

/** The slip's issues box: the totals follow each change. */
class IssueTextWatcher implements TextWatcher {

	private final K3_newPageListNumber slip;

	IssueTextWatcher(K3_newPageListNumber slip) {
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
		// Running after the change means recalcTotals sees the box's final text, whether it came
		// from typing, pasting or setText.
		slip.recalcTotals();
	}
}
