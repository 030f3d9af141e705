package britenex.talk.publish;

import android.view.View;

/**
 * Tapping the text closes the emoji panel, so the keyboard takes its place.
 */
class EditClickListener implements View.OnClickListener {

	private final PublishedActivity activity;

	EditClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.faceLayout.toggleFacePanel();
	}
}
