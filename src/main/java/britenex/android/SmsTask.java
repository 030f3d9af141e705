/*
 * Disables the send button before the request and enables it again afterwards whatever the
 * outcome, so the button can't start a second request while one runs.
 */
package britenex.android;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

/**
 * Asks the backend to send the registration code to the phone being registered.
 */
class SmsTask extends AsyncTask<String, Void, AppCall> {

	private final Regiest_verify activity;

	SmsTask(Regiest_verify activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.regist_verfy_btn.setEnabled(false);
	}

	@Override
	protected AppCall doInBackground(String... params) {
		// params[0] is the phone number being registered.
		return AppCall.PostCenter("User.SendRegisterCode", params[0]);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.regist_verfy_btn.setEnabled(true);
		// A null call means the request itself failed.
		if (call == null) {
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
		} else if (!"".equals(call.Error)) {
			Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
		}
	}
}
