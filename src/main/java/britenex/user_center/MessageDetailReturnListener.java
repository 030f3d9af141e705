package britenex.user_center;

import android.app.Activity;

/** The return button of the suggestion detail: it closes the screen as BackClickListener does. */
class MessageDetailReturnListener extends BackClickListener {

	MessageDetailReturnListener(Activity activity) {
		super(activity);
	}
}
