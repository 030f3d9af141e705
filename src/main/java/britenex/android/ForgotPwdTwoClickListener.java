package britenex.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Step 2 of password recovery: commit moves on with the chosen way (flag 1 = email, 0 = phone);
 * a tap on the page hides the keyboard; return closes.
 */
class ForgotPwdTwoClickListener implements View.OnClickListener {

	private final ForgotPwdTwo activity;

	ForgotPwdTwoClickListener(ForgotPwdTwo activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forgotpwd_two_btn_commit:
			if (activity.selectedMode == 0) {
				Toast.makeText(activity, "请选择找回方式", Toast.LENGTH_SHORT).show();
				return;
			}
			Intent intent = new Intent(activity, ForgotPwdThree.class);
			intent.putExtra("flag", activity.selectedMode == 1 ? 1 : 0);
			intent.putExtra("UserName", activity.userName);
			intent.putExtra("Mobile", activity.phone);
			intent.putExtra("Email", activity.email);
			activity.startActivity(intent);
			activity.finish();
			break;
		case R.id.top_pay_return:
			activity.finish();
			break;
		default:
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		}
	}
}
