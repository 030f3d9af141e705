package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the football-pools scheme detail. */
class ZcRecordReturnListener implements View.OnClickListener {

	private final Activity activity;

	ZcRecordReturnListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
