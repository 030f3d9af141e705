package britenex.talk.publish;

import android.app.ProgressDialog;
import android.view.View;

/**
 * Sends the post: its pictures (and the shared picture when the share sheet opened the screen)
 * go along Base64-encoded, joined by ",". The backend call runs off the main thread.
 */
class PublishClickListener implements View.OnClickListener {

	private final PublishedActivity activity;

	PublishClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.content = new StringBuffer();
		for (Object path : PublishState.paths) {
			activity.content.append(activity.encodeFileBase64((String) path)).append(",");
		}
		if (activity.fromOtherIn && activity.filePath != null) {
			activity.content.append(activity.encodeFileBase64(activity.filePath)).append(",");
		}
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在发表...");
		activity.progressDialog.show();
		final int num = activity.content.length() > 0 ? 0 : 1;
		new Thread(new Runnable() {
			@Override
			public void run() {
				activity.publish(num);
			}
		}).start();
	}
}
