package britenex.user_center;

import android.app.Activity;

/** The return button of the customer-service screen: it closes the screen as BackClickListener does. */
class BackListenerKf extends BackClickListener {

	BackListenerKf(Activity activity) {
		super(activity);
	}
}
