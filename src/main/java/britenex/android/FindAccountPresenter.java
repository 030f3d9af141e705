/*
 * Runs the recovery's two backend calls through CallTask: sendCode with the phone only, and
 * findAccount with phone and code. Both show the activity's progress dialog while running and
 * handle errors the same way. The commit flag decides whether success lists the user names or only
 * confirms that the code was sent.
 */
package britenex.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

import java.util.List;

/**
 * The backend calls of the user-name recovery: send the code to the phone, then check it and show
 * the user names bound to the phone.
 */
class FindAccountPresenter {

	private final FindAccount activity;

	FindAccountPresenter(FindAccount activity) {
		this.activity = activity;
	}

	void sendCode(String phone) {
		new CallTask(false).execute("User.SendFindAccountCode", phone);
	}

	void findAccount(String phone, String code) {
		new CallTask(true).execute("User.FindAccount", phone, code);
	}

	void showNames(Object result) {
		StringBuilder names = new StringBuilder();
		// Result must be a List; an empty list shows the prompt with no names.
		for (Object name : (List<?>) result) {
			// Adds 、 only between names: [a, b] gives "a、b".
			names.append(names.length() > 0 ? "、" : "").append(name);
		}
		new AlertDialog.Builder(activity).setTitle("找回用户名")
				.setMessage("该手机号绑定的用户名：" + names).setPositiveButton("确定", null).show();
	}

	class CallTask extends AsyncTask<Object, Void, AppCall> {

		private final boolean commit;

		CallTask(boolean commit) {
			this.commit = commit;
		}

		@Override
		protected void onPreExecute() {
			// Kept on the activity so onPostExecute dismisses this same dialog.
			activity.progressDialog = ProgressDialog.show(activity, null, "请稍候...");
		}

		@Override
		protected AppCall doInBackground(Object... params) {
			// params arrive as given to execute: the method name, then its arguments.
			return AppCall.PostCenter(params);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// Dismissed before any branch, so the dialog closes on success and failure alike.
			activity.progressDialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			} else if (commit) {
				showNames(call.Result);
			} else {
				Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
