package britenex.android;

import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Step 3 of password recovery: "get code" sends a code to the bound phone or email; commit checks
 * it; a tap on the page hides the keyboard; return closes.
 */
class ForgotPwdThreeClickListener implements View.OnClickListener {

	private final ForgotPwdThree activity;

	ForgotPwdThreeClickListener(ForgotPwdThree activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.presenter == null) {
			activity.presenter = new ForgotPwdThreePresenter(activity);
		}
		switch (v.getId()) {
		case R.id.forgot3_bind_auth:
			activity.presenter.sendCode();
			break;
		case R.id.forgotpwd_three_btn_commit:
			String code = activity.verifyCodeEdit.getText().toString().trim();
			if ("".equals(code) || code.equals(activity.getString(R.string.forgotpwd_three_string_verficodeexplan))) {
				Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.presenter.checkCode(code);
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
