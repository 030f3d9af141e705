/*
 * Passes the activity to NoticeReturnClickListener and adds nothing.
 */
package britenex.open_notice;

import android.app.Activity;

/** Closes the screen. */
class JbChartReturnClickListener extends NoticeReturnClickListener {

	JbChartReturnClickListener(Activity activity) {
		super(activity);
	}
}
