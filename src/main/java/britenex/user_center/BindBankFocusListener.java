package britenex.user_center;

import android.view.View;
import android.widget.EditText;

import britenex.myClass.BankCardChecker;
import britenex.tc.R;

/**
 * Leaving the card number field marks a number that is no bank card number.
 */
public class BindBankFocusListener implements View.OnFocusChangeListener {

	public BindBankFocusListener(Object activity) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		if (!hasFocus && v.getId() == R.id.member_bindbank_edit_BankAcount && edit.length() > 0
				&& !BankCardChecker.isValid(edit.getText().toString())) {
			edit.setError("银行卡号格式有误");
		}
	}
}
