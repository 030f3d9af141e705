/*
 * Selects mode 1 (email) on the step-two screen and checks the email radio while unchecking phone,
 * so exactly one stays checked.
 */
package britenex.android;

import android.view.View;

/**
 * Picks recovery by email.
 */
class ForgotPwdTwoEmailRadioListener implements View.OnClickListener {

	private final ForgotPwdTwo activity;

	ForgotPwdTwoEmailRadioListener(ForgotPwdTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Mode 1 makes commit send flag 1 to step three.
		activity.selectedMode = 1;
		activity.emailRadio.setChecked(true);
		activity.phoneRadio.setChecked(false);
	}
}
