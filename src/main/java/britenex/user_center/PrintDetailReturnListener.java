package britenex.user_center;

import android.app.Activity;

/** The return button of the printed tickets: it closes the screen as BackClickListener does. */
class PrintDetailReturnListener extends BackClickListener {

	PrintDetailReturnListener(Activity activity) {
		super(activity);
	}
}
