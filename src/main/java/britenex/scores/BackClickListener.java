/*
 * Finishes the live-score activity on any click, and keeps no other state.
 */
package britenex.scores;

import android.view.View;

/** Closes the live scores. */
class BackClickListener implements View.OnClickListener {

	private final LiveScore activity;

	BackClickListener(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
