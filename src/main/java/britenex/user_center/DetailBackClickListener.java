package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the number-lottery scheme detail. */
class DetailBackClickListener implements View.OnClickListener {

	private final Activity activity;

	DetailBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
