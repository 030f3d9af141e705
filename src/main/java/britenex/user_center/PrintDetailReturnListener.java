package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the printed tickets. */
class PrintDetailReturnListener implements View.OnClickListener {

	private final Activity activity;

	PrintDetailReturnListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
