package britenex.user_center;

import android.app.Activity;

/** The return button of the bet records: it closes the screen as BackClickListener does. */
class BetRecordReturnListener extends BackClickListener {

	BetRecordReturnListener(Activity activity) {
		super(activity);
	}
}
