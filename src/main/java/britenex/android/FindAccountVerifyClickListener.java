/*
 * Checks the typed phone and, only when it passes, has the activity's presenter send a code to it;
 * the presenter is created on first use and then kept on the activity for later taps.
 */
package britenex.android;

import android.view.View;
import android.widget.Toast;

/**
 * "Get code": sends a code to the phone the user entered.
 */
class FindAccountVerifyClickListener implements View.OnClickListener {

	private final FindAccount activity;

	FindAccountVerifyClickListener(FindAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		// Requires exactly eleven characters, a 1 followed by ten digits; a seven-digit entry
		// fails, shows the toast and sends nothing.
		if (!phone.matches("1\\d{10}")) {
			Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (activity.presenter == null) {
			activity.presenter = new FindAccountPresenter(activity);
		}
		activity.presenter.sendCode(phone);
	}
}
