/*
 * Runs on the main looper and turns each upload outcome into a toast; on success it also refetches
 * the user.
 */
package britenex.user_center;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/** The avatar upload's result: 0 the backend's error, 1 no answer, 2 no result, 3 done. */
class UploadHandler extends Handler {

	private final Member_main activity;

	UploadHandler(Member_main activity) {
		// Because the handler uses the main looper, the toasts and the UserInfoTask start on the
		// UI thread, whichever thread sends the message.
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// The activity's errorMessage must be set before a message with what = 0 is sent.
			Toast.makeText(activity, activity.errorMessage, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
			break;
		// Any code other than 0–2 counts as success.
		default:
			Toast.makeText(activity, "头像上传成功", Toast.LENGTH_SHORT).show();
			new UserInfoTask(activity).execute("");
			break;
		}
	}
}
