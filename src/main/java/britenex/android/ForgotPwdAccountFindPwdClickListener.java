package britenex.android;

import android.content.Intent;
import android.view.View;

/**
 * "Find password": opens the first step of password recovery.
 */
class ForgotPwdAccountFindPwdClickListener implements View.OnClickListener {

	private final ForgotPwdAccount activity;

	ForgotPwdAccountFindPwdClickListener(ForgotPwdAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ForgotPwdFirst.class));
	}
}
