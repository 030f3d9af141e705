package britenex.android;

import android.content.Intent;
import android.view.View;

/**
 * "Find user name": opens the recovery of the user name by phone.
 */
class ForgotPwdAccountFindAccountClickListener implements View.OnClickListener {

	private final ForgotPwdAccount activity;

	ForgotPwdAccountFindAccountClickListener(ForgotPwdAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, FindAccount.class));
	}
}
