/*
 * Handles messages on the looper of the thread that created it and turns the outcome code of a
 * publish attempt into a toast; only success also closes the activity.
 */
package britenex.talk.publish;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * The post's outcome: 0 the backend's error, 1 no answer, 2 sent, 3 not kept.
 */
class PublishHandler extends Handler {

	private final PublishedActivity activity;

	PublishHandler(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other code is ignored.
		switch (msg.what) {
		case 0:
			// Shows the activity's errorMessage field as it stands when the message is handled.
			Toast.makeText(activity, activity.errorMessage, Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, "发表成功", Toast.LENGTH_SHORT).show();
			activity.finish();
			break;
		case 3:
			Toast.makeText(activity, "发表失败", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
