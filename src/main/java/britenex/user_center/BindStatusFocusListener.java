package britenex.user_center;

import android.view.View;
import android.widget.EditText;

/**
 * Leaving the ID number field marks a number that is no ID card number (15 digits, or 17 and a
 * check digit or X).
 */
public class BindStatusFocusListener implements View.OnFocusChangeListener {

	public BindStatusFocusListener(Object activity) {
	}

	static boolean isIdCard(String number) {
		return number.matches("\\d{15}|\\d{17}[0-9Xx]");
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		EditText edit = (EditText) v;
		if (!hasFocus && edit.length() > 0 && edit.isFocusable()
				&& !isIdCard(edit.getText().toString())) {
			edit.setError("身份证号码格式有误");
		}
	}
}
