/*
 * Closes the activity's popupWindow on any touch of the view it is attached to, but only if the
 * window exists and is showing. Returning false leaves the touch unconsumed, so the view still
 * handles it.
 */
package britenex.user_center;

import android.view.MotionEvent;
import android.view.View;

/** A touch outside the account range menu closes it. */
class DatePopupTouchListener implements View.OnTouchListener {

	private final Member_AccountDetail activity;

	DatePopupTouchListener(Member_AccountDetail activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.popupWindow != null && activity.popupWindow.isShowing()) {
			activity.popupWindow.dismiss();
		}
		return false;
	}
}
