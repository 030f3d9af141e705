package britenex.user_center;

import android.app.Activity;

/** The return button of the site messages: it closes the screen as BackClickListener does. */
class StationMsgReturnListener extends BackClickListener {

	StationMsgReturnListener(Activity activity) {
		super(activity);
	}
}
