package britenex.talk.publish;

import android.view.View;

/**
 * Keeps the preview's pictures (after deletes) as the post's and goes back.
 */
class PhotoEnterClickListener implements View.OnClickListener {

	private final PhotoActivity activity;

	PhotoEnterClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PublishState.bitmaps.clear();
		PublishState.bitmaps.addAll(activity.bitmaps);
		PublishState.paths.clear();
		PublishState.paths.addAll(activity.paths);
		PublishState.selectedIndex = activity.selectedIndex;
		activity.finish();
	}
}
