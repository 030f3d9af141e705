package britenex.talk.publish;

import android.view.View;

/**
 * Goes back and leaves the post's pictures as they were.
 */
class PhotoExitClickListener implements View.OnClickListener {

	private final PhotoActivity activity;

	PhotoExitClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
