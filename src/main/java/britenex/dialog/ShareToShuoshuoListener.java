/*
 * Opens PublishedActivity with the image path and ShareDialog's shared lottery id, flagged with
 * other_in, then closes the share dialog.
 */
package britenex.dialog;

import android.content.Intent;
import android.view.View;

import britenex.talk.publish.PublishedActivity;

/**
 * Shares the image as a post in the app's own community.
 */
class ShareToShuoshuoListener implements View.OnClickListener {

	private final ShareDialog dialog;

	ShareToShuoshuoListener(ShareDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(dialog, PublishedActivity.class);
		intent.putExtra("other_in", true);
		intent.putExtra("lotId", ShareDialog.lotteryId);
		// filePath can be null when no image was made; it is passed on as it is.
		intent.putExtra("filepath", dialog.filePath);
		dialog.startActivity(intent);
		dialog.finish();
	}
}
