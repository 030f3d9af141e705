/*
 * Adds only a constructor; the inherited click handler finishes the activity.
 */
package britenex.open_notice;

import android.app.Activity;

/** Closes the screen. */
class Syx5ReturnListener extends NoticeReturnClickListener {

	Syx5ReturnListener(Activity activity) {
		super(activity);
	}
}
