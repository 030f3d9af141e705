package britenex.huodong;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

/**
 * Sends the text with the code to the phone being bound. The backend makes the code and puts it
 * where the page's own code stands in the text, so only the phone learns it.
 */
class SendSmsTask extends AsyncTask<String, Void, AppCall> {

	private final Lqcj activity;
	private final String phone;

	SendSmsTask(Lqcj activity) {
		this.activity = activity;
		phone = activity.phoneNoEdit.getText().toString().trim();
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("User.SendSms", phone, params[0].replace(activity.verifyCode, "%s"));
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null) {
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
		} else if (!"".equals(call.Error)) {
			Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
		}
	}
}
