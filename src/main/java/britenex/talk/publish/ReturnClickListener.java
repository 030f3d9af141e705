package britenex.talk.publish;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the screen; from the post screen the chosen pictures stay for the next time.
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
