package britenex.lotteryPage;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The multiple of a slip (basketball or Beijing single match) changed: an empty or zero multiple
 * becomes 1, then the slip is repriced.
 */
public class MultipleTextWatcher implements TextWatcher {

	private Jclq_listNumber_ht basketball;
	private Bjdc_listNumber beijing;

	public MultipleTextWatcher(Jclq_listNumber_ht activity) {
		basketball = activity;
	}

	public MultipleTextWatcher(Bjdc_listNumber activity) {
		beijing = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String text = s.toString();
		if (text.isEmpty() || Integer.parseInt(text) < 1) {
			s.replace(0, s.length(), "1");
			return;
		}
		if (basketball != null) {
			basketball.refresh();
		} else {
			beijing.updateSummary(beijing.checkedOptions);
		}
	}
}
