package britenex.znzh;

import android.app.Activity;
import android.view.View;

/** The back button of the plan settings: closes them, the plan unchanged. */
class ReturnClickListener implements View.OnClickListener {

	private final Activity activity;

	ReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
