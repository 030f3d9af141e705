package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the account detail. */
class AccountReturnClickListener implements View.OnClickListener {

	private final Activity activity;

	AccountReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
