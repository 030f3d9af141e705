package britenex.talk.publish;

import android.view.View;

/**
 * Leaves the post screen; the chosen pictures stay for the next time.
 */
class ReturnClickListener implements View.OnClickListener {

	private final PublishedActivity activity;

	ReturnClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
