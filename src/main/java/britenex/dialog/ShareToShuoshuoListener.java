package britenex.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

/**
 * Shares the image as a post in the app's own community.
 */
class ShareToShuoshuoListener implements View.OnClickListener {

	static final String PUBLISH_SCREEN = "britenex.talk.publish.PublishedActivity";

	private final ShareDialog dialog;

	ShareToShuoshuoListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent().setClassName(dialog, PUBLISH_SCREEN);
		if (dialog.getPackageManager().resolveActivity(intent, 0) == null) {
			Toast.makeText(dialog, "彩民说说暂未开放", Toast.LENGTH_SHORT).show();
			return;
		}
		intent.putExtra("other_in", true);
		intent.putExtra("lotId", ShareDialog.lotteryId);
		intent.putExtra("filepath", dialog.filePath);
		dialog.startActivity(intent);
		dialog.finish();
	}
}
