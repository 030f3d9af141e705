package britenex.user_center;

import android.app.Activity;

/** The return button of the sports scheme detail: it closes the screen as BackClickListener does. */
class JcDetailReturnClickListener extends BackClickListener {

	JcDetailReturnClickListener(Activity activity) {
		super(activity);
	}
}
