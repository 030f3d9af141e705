package britenex.talk.publish;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 0: the post already has as many pictures as it takes.
 */
class ImageGridHandler extends Handler {

	private final ImageGridActivity activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			Toast.makeText(activity, "最多选择" + PublishState.MAX + "张图片", Toast.LENGTH_SHORT).show();
		}
	}
}
