/*
 * Serves the registration code screen by view id. The send button starts an SmsTask for the stored
 * phone; commit runs RegisterTask with phone, password and code under a progress dialog; other ids
 * close the screen. On success the answer is kept through login.keepUser and the success page
 * replaces this screen.
 */
package britenex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.regiest.Regiest_sucess;
import britenex.tc.R;

/**
 * Code step of phone registration: "get code" sends the code; commit creates the account with the
 * code, keeps the new user signed in and opens the success page; return closes.
 */
class VerifyClickListener implements View.OnClickListener {

	private final Regiest_verify activity;

	VerifyClickListener(Regiest_verify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_verfy_btn:
			// A new task each click, since an AsyncTask instance can run only once; it is kept on
			// the activity.
			activity.verfy = new SmsTask(activity);
			activity.verfy.execute(activity.phoneNo);
			break;
		case R.id.register_verify_commit:
			String code = activity.regist_verfy.getText().toString().trim();
			if ("".equals(code)) {
				Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.dialog = ProgressDialog.show(activity, null, "正在注册...");
			// Only password1 is sent; the form step already required both entries to match.
			new RegisterTask().execute(activity.phoneNo, activity.password1, code);
			break;
		default:
			activity.finish();
			break;
		}
	}

	class RegisterTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("User.RegisterByPhone", params[0], params[1], params[2]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			activity.dialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
				return;
			}
			if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			// A failure to keep the user is only printed, so the success page opens anyway.
			try {
				login.keepUser(call);
			} catch (Exception e) {
				e.printStackTrace();
			}
			activity.startActivity(new Intent(activity, Regiest_sucess.class));
			activity.finish();
		}
	}
}
