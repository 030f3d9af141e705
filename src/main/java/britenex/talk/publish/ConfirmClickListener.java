/*
 * Walks the grid's items, appending each selected picture's path to the shared PublishState.paths
 * until MAX is reached, then returns to PublishedActivity.
 */
package britenex.talk.publish;

import android.content.Intent;
import android.view.View;

/**
 * Adds the chosen pictures to the post and goes back to it.
 */
class ConfirmClickListener implements View.OnClickListener {

	private final ImageGridActivity activity;

	ConfirmClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (Object each : activity.imageList) {
			ImageBucketManager.ImageItem item = (ImageBucketManager.ImageItem) each;
			// Once paths reaches MAX, any further selected items are skipped without notice.
			if (item.isSelected && PublishState.paths.size() < PublishState.MAX) {
				PublishState.paths.add(item.imagePath);
			}
		}
		Intent intent = new Intent(activity, PublishedActivity.class);
		// CLEAR_TOP together with SINGLE_TOP returns to the existing PublishedActivity instance
		// instead of starting a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		activity.startActivity(intent);
		activity.finish();
	}
}
