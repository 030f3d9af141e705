package britenex.matchData;

import android.app.Activity;
import android.view.View;

/** Closes the screen. */
class OddsBackClickListener implements View.OnClickListener {

	private final Activity activity;

	OddsBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
