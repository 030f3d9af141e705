package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the site messages. */
class StationMsgReturnListener implements View.OnClickListener {

	private final Activity activity;

	StationMsgReturnListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
