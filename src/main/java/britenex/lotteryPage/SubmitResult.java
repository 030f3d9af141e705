package britenex.lotteryPage;

import android.app.Activity;
import android.widget.Toast;

import britenex.Model.AppCall;

/** What the slips show after a bet or chase: success, the backend's error, or no network. */
class SubmitResult {

	static boolean show(Activity slip, AppCall call, String success) {
		if (call == null) {
			Toast.makeText(slip, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
			return false;
		}
		if (!"".equals(call.Error)) {
			Toast.makeText(slip, call.Error, Toast.LENGTH_SHORT).show();
			return false;
		}
		Toast.makeText(slip, success, Toast.LENGTH_SHORT).show();
		return true;
	}
}
