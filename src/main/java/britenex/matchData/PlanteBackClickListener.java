package britenex.matchData;

import android.app.Activity;
import android.view.View;

/** Closes the screen. */
class PlanteBackClickListener implements View.OnClickListener {

	private final Activity activity;

	PlanteBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
