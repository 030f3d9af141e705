package britenex.talk.publish;

import android.view.View;

/**
 * Takes a picture with the camera for the post.
 */
class SelectCameraClickListener implements View.OnClickListener {

	private final PublishedActivity activity;

	SelectCameraClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openCamera();
	}
}
