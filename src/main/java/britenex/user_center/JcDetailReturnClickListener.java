package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the sports scheme detail. */
class JcDetailReturnClickListener implements View.OnClickListener {

	private final Activity activity;

	JcDetailReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
