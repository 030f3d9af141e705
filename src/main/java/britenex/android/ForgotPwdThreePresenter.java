/*
 * Runs both backend calls of step three through one CallTask, whose commit flag decides what
 * success means. After a send, a toast names email or phone; after a check, ForgotPwdSetPwd opens
 * with the user name and flag and this screen finishes. Errors and a null call only toast.
 */
package britenex.android;

import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

/**
 * The backend calls of step 3: send a code to the bound phone or email, then check it and open
 * the last step with UserName and flag.
 */
class ForgotPwdThreePresenter {

	private final ForgotPwdThree activity;

	ForgotPwdThreePresenter(ForgotPwdThree activity) {
		this.activity = activity;
	}

	void sendCode() {
		// The first parameter is the backend method name; the rest follow as its arguments.
		new CallTask(false).execute("User.SendFindPwdCode", activity.userName, activity.flag);
	}

	void checkCode(String code) {
		new CallTask(true).execute("User.CheckFindPwdCode", activity.userName, code);
	}

	class CallTask extends AsyncTask<Object, Void, AppCall> {

		/**
		 * True for the code check, false for the send.
		 */
		private final boolean commit;

		CallTask(boolean commit) {
			this.commit = commit;
		}

		@Override
		protected AppCall doInBackground(Object... params) {
			// The whole array, method name first, is passed on.
			return AppCall.PostCenter(params);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			} else if (commit) {
				Intent intent = new Intent(activity, ForgotPwdSetPwd.class);
				intent.putExtra("UserName", activity.userName);
				intent.putExtra("flag", activity.flag);
				activity.startActivity(intent);
				activity.finish();
			} else {
				// A flag of 1 names email; any other value names phone.
				Toast.makeText(activity, activity.flag == 1 ? "验证码已发送至邮箱" : "验证码已发送至手机",
						Toast.LENGTH_SHORT).show();
			}
		}
	}
}
