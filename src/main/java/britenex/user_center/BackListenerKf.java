package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the customer-service screen. */
class BackListenerKf implements View.OnClickListener {

	private final Activity activity;

	BackListenerKf(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
