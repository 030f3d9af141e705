package britenex.android;

import android.view.View;

import britenex.tc.R;

/**
 * Clears the code field's explanation on focus and puts it back when the field is left empty.
 */
class ForgotPwdThreeFocusChangeListener implements View.OnFocusChangeListener {

	private final ForgotPwdThree activity;

	ForgotPwdThreeFocusChangeListener(ForgotPwdThree activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		activity.toggleHint(v.getId(), R.string.forgotpwd_three_string_verficodeexplan, hasFocus);
	}
}
