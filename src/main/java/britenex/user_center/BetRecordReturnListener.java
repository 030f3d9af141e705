package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the bet records. */
class BetRecordReturnListener implements View.OnClickListener {

	private final Activity activity;

	BetRecordReturnListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
