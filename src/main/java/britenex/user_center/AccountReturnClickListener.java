package britenex.user_center;

import android.app.Activity;

/** The return button of the account detail: it closes the screen as BackClickListener does. */
class AccountReturnClickListener extends BackClickListener {

	AccountReturnClickListener(Activity activity) {
		super(activity);
	}
}
