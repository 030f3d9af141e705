/*
 * Handles the last recovery screen: any view other than the commit button closes it, while commit
 * compares the two entries and posts the user name with the new password through ResetTask. On
 * success ResetTask opens sign-in and finishes this screen; on failure the screen stays with a
 * toast.
 */
package britenex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.tc.R;

/**
 * Last step of password recovery: commit sets the new password (typed twice) and goes to sign-in;
 * return closes.
 */
class ForgotPwdSetPwdClickListener implements View.OnClickListener {

	private final ForgotPwdSetPwd activity;

	ForgotPwdSetPwdClickListener(ForgotPwdSetPwd activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Every id but the commit button, return included, finishes the activity.
		if (v.getId() != R.id.setpwd_btn_commit) {
			activity.finish();
			return;
		}
		// Not trimmed, so leading or trailing spaces are part of the password and must match in
		// both fields.
		String pwd1 = activity.pwdEdit1.getText().toString();
		String pwd2 = activity.pwdEdit2.getText().toString();
		if ("".equals(pwd1)) {
			Toast.makeText(activity, "请输入新密码", Toast.LENGTH_SHORT).show();
		} else if (!pwd1.equals(pwd2)) {
			Toast.makeText(activity, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
		} else {
			activity.progressDialog = ProgressDialog.show(activity, null, "请稍候...");
			new ResetTask().execute(activity.userName, pwd1);
		}
	}

	class ResetTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("User.ResetPassword", params[0], params[1]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// Dismissed first so the dialog closes on every outcome, including a null call after a
			// network failure.
			activity.progressDialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "密码已重新设置，请登录", Toast.LENGTH_SHORT).show();
				activity.startActivity(new Intent(activity, login.class));
				activity.finish();
			}
		}
	}
}
