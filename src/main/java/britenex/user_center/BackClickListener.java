package britenex.user_center;

import android.app.Activity;
import android.view.View;

/** The return button of the winning records, and of the other member screens that only close. */
class BackClickListener implements View.OnClickListener {

	private final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
