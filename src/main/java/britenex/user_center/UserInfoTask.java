/*
 * Fetches the user with User.Info and, on success, replaces MyApplication.currentUser with the
 * answer. It then fills the activity's balance and last-sign-in texts and reloads the face picture
 * only when the face code changed.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.text.Html;

import britenex.Model.AppCall;
import britenex.Model.User;
import britenex.myClass.MyApplication;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fetches the signed-in user and shows the balance and last sign-in; a new face is loaded. */
class UserInfoTask extends AsyncTask<String, Void, AppCall> {

	final Member_main activity;

	UserInfoTask(Member_main activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("User.Info");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// On any failure it returns without a toast, so the screen keeps its old texts.
		if (call == null || !"".equals(call.Error) || call.Result == null) {
			return;
		}
		// The result is written back to JSON and read again as a User, which turns the untyped
		// result into typed fields.
		User user = new Gson().fromJson(new Gson().toJson(call.Result), User.class);
		// The old code is read before currentUser is replaced; otherwise the check below would
		// compare the new user with itself.
		String oldFace = MyApplication.currentUser.FaceImageCode;
		MyApplication.currentUser = user;
		activity.balanceText.setText(Html.fromHtml("余额:" + "<font color=\"#FFF102\">"
				+ activity.decimalFormat.format(user.Balance) + "</font>元"));
		activity.lastLoginText.setText("上次登录:" + formatTime(user.LastLoginTime));
		// A null new code or an unchanged code skips the reload.
		if (user.FaceImageCode != null && !user.FaceImageCode.equals(oldFace)) {
			activity.loadUserFace();
		}
	}

	/** "/Date(1765843200000+0800)/" as 2025-12-16 08:00; other texts as they are. */
	static String formatTime(String time) {
		// String.valueOf turns null into "null", which does not match, so null gives "". Only the
		// milliseconds are taken: the offset after them is ignored, and the time is shown in the
		// device's zone.
		Matcher m = Pattern.compile("/Date\\((\\d+)").matcher(String.valueOf(time));
		if (!m.find()) {
			return time == null ? "" : time;
		}
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(Long.parseLong(m.group(1))));
	}
}
