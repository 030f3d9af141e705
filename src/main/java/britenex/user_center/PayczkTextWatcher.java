/*
 * Text watcher shared by the prepaid card's serial and PIN fields; fieldId picks which label it
 * rewrites after each edit.
 */
package britenex.user_center;

import android.text.Editable;
import android.text.TextWatcher;

import britenex.tc.R;

/**
 * While the card's serial or PIN is typed, its label counts the digits typed.
 */
public class PayczkTextWatcher implements TextWatcher {

	private final Member_payczk activity;
	private final int fieldId;

	public PayczkTextWatcher(Member_payczk activity, int fieldId) {
		this.activity = activity;
		this.fieldId = fieldId;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Any id other than the serial field's is treated as the PIN field. Whitespace at the ends
		// is not counted: "  1234 " shows 4.
		if (fieldId == R.id.member_payczk_edt_xulie) {
			activity.txtXulie.setText("卡号(" + s.toString().trim().length() + "位)");
		} else {
			activity.txtPwd.setText("密码(" + s.toString().trim().length() + "位)");
		}
	}
}
