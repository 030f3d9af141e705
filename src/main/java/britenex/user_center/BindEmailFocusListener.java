/*
 * Checks an address against an email pattern, both when the field loses focus and for the email
 * form's buttons.
 */
package britenex.user_center;

import android.view.View;
import android.widget.EditText;

import britenex.tc.R;

/** Leaving the email field marks an address that is no email address. */
public class BindEmailFocusListener implements View.OnFocusChangeListener {

	public BindEmailFocusListener(Member_BindEmail activity) {
	}

	static boolean isEmail(String address) {
		return address.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		if (!hasFocus && v.getId() == R.id.member_bindemail_edit_email && edit.length() > 0
				&& !isEmail(edit.getText().toString().trim())) {
			edit.setError("邮箱格式有误");
		}
	}
}
