package britenex.user_center;

import android.app.Activity;

/** The return button of the number-lottery scheme detail: it closes the screen as BackClickListener does. */
class DetailBackClickListener extends BackClickListener {

	DetailBackClickListener(Activity activity) {
		super(activity);
	}
}
