package britenex.user_center;

import android.app.Activity;

/** The return button of the football-pools scheme detail: it closes the screen as BackClickListener does. */
class ZcRecordReturnListener extends BackClickListener {

	ZcRecordReturnListener(Activity activity) {
		super(activity);
	}
}
