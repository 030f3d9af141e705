/*
 * Adds only a constructor; the inherited click handler finishes the activity.
 */
package britenex.open_notice;

import android.app.Activity;

/** Closes the screen. */
class Sex5ReturnListener extends NoticeReturnClickListener {

	Sex5ReturnListener(Activity activity) {
		super(activity);
	}
}
