/*
 * Adds only a constructor; the inherited click handler finishes the activity.
 */
package britenex.open_notice;

import android.app.Activity;

/** Closes the screen. */
class OpenDetailReturnListener extends NoticeReturnClickListener {

	OpenDetailReturnListener(Activity activity) {
		super(activity);
	}
}
