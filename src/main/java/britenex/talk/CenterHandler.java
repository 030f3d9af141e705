package britenex.talk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * The avatar upload's outcome: 0 the backend's error, 1 no answer, 2 nothing kept, 3 kept (the
 * new avatar shows).
 */
class CenterHandler extends Handler {

	private final TalkCenter activity;

	CenterHandler(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			Toast.makeText(activity, activity.errorMessage, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, "头像上传失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(activity, "头像上传成功", Toast.LENGTH_SHORT).show();
			activity.loadFaceImage();
			break;
		}
	}
}
