/*
 * Adds only a constructor; the inherited click handler finishes the activity.
 */
package britenex.open_notice;

import android.app.Activity;

/** Closes the screen. */
class K3ReturnClickListener extends NoticeReturnClickListener {

	K3ReturnClickListener(Activity activity) {
		super(activity);
	}
}
