package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the red-packet screen. */
class MatchAdapter implements View.OnClickListener {

	private final Activity activity;

	MatchAdapter(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
