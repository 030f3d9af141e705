/*
 * Checks that a phone and a code are both entered and posts them on a background task. On success
 * it records the number as the bound, validated mobile in both T_Users and the current user, then
 * refreshes the page's bind state.
 */
package britenex.huodong;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.T_Users;
import britenex.myClass.MyApplication;

/**
 * Binds the phone once its code, the one texted to it, is typed back right; the backend checks it.
 */
class BindPhoneCommitListener implements View.OnClickListener {

	private final Lqcj activity;

	BindPhoneCommitListener(Lqcj activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneNoEdit.getText().toString().trim();
		String code = activity.verificationEdit.getText().toString().trim();
		// Both fields are trimmed first, so input made only of spaces counts as empty.
		if ("".equals(phone) || "".equals(code)) {
			Toast.makeText(activity, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.progressDialog = ProgressDialog.show(activity, null, "正在提交...");
		new BindTask().execute(phone, code);
	}

	class BindTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("User.BindMobile", params[0], params[1]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			activity.progressDialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			} else {
				// The number is stored as the field reads when the reply arrives. The valid flag
				// is set in both T_Users and the current user, so code reading either one sees the
				// phone as bound.
				T_Users.setMobile(activity.phoneNoEdit.getText().toString().trim());
				T_Users.setIsMobileValided(true);
				MyApplication.currentUser.Mobile = T_Users.getMobile();
				MyApplication.currentUser.IsMobileValid = true;
				activity.refreshBindState();
			}
		}
	}
}
