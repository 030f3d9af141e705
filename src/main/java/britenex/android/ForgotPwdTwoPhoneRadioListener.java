/*
 * Selects mode 2 (phone) on the step-two screen and checks the phone radio while unchecking email,
 * so only one stays checked.
 */
package britenex.android;

import android.view.View;

/**
 * Picks recovery by phone.
 */
class ForgotPwdTwoPhoneRadioListener implements View.OnClickListener {

	private final ForgotPwdTwo activity;

	ForgotPwdTwoPhoneRadioListener(ForgotPwdTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any nonzero mode other than 1, such as this 2, is sent on as flag 0.
		activity.selectedMode = 2;
		activity.phoneRadio.setChecked(true);
		activity.emailRadio.setChecked(false);
	}
}
