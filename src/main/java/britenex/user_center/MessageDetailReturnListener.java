package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the suggestion detail. */
class MessageDetailReturnListener implements View.OnClickListener {

	private final Activity activity;

	MessageDetailReturnListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
