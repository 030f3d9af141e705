/*
 * Takes the trimmed phone and code and, if both are present, passes them to the activity's
 * presenter for the account lookup.
 */
package britenex.android;

import android.view.View;
import android.widget.Toast;

/**
 * Commit: the phone and its code give the user names bound to the phone.
 */
class FindAccountCommitClickListener implements View.OnClickListener {

	private final FindAccount activity;

	FindAccountCommitClickListener(FindAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		String code = activity.verifyCodeEdit.getText().toString().trim();
		if ("".equals(phone) || "".equals(code)) {
			Toast.makeText(activity, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		// The presenter is created on first use and kept on the activity, so later taps reuse it.
		if (activity.presenter == null) {
			activity.presenter = new FindAccountPresenter(activity);
		}
		activity.presenter.findAccount(phone, code);
	}
}
