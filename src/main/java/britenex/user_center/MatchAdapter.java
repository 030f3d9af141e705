package britenex.user_center;

import android.app.Activity;

/** The return button of the red-packet screen: it closes the screen as BackClickListener does. */
class MatchAdapter extends BackClickListener {

	MatchAdapter(Activity activity) {
		super(activity);
	}
}
