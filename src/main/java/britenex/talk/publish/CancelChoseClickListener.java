package britenex.talk.publish;

import android.view.View;

/**
 * Leaves the album's pictures without choosing.
 */
class CancelChoseClickListener implements View.OnClickListener {

	private final ImageGridActivity activity;

	CancelChoseClickListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
