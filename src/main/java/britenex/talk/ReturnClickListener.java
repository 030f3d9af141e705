/*
 * Finishes whichever activity it was built with; the back listeners of two screens extend it.
 */
package britenex.talk;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the screen.
 */
class ReturnClickListener implements View.OnClickListener {

	private final Activity activity;

	ReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
