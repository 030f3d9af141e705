package britenex.android;

import android.view.View;

/**
 * Return button of the recovery hub: closes it.
 */
class ForgotPwdAccountReturnClickListener implements View.OnClickListener {

	private final ForgotPwdAccount activity;

	ForgotPwdAccountReturnClickListener(ForgotPwdAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
