package britenex.talk;

import android.view.View;

/**
 * Leaves the screen.
 */
class BackClickListener implements View.OnClickListener {

	private final TalkActivity activity;

	BackClickListener(TalkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
