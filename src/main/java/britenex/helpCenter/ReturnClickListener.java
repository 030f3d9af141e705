package britenex.helpCenter;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's return button: closes the help page.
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
