/*
 * Click listener that finishes the activity it holds on any click; the two basketball listeners
 * reuse it by subclassing.
 */
package britenex.matchData;

import android.app.Activity;
import android.view.View;

/** Closes the screen. */
class FootballReturnListener implements View.OnClickListener {

	private final Activity activity;

	FootballReturnListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
