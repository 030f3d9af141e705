/*
 * Dismisses the activity's popup if it is showing. It returns false so the touch still reaches the
 * view's own handling.
 */
package britenex.scores;

import android.view.MotionEvent;
import android.view.View;

/** A touch on the popup's background closes it. */
class PopupTouchListener implements View.OnTouchListener {

	private final LiveScore activity;

	PopupTouchListener(LiveScore activity) {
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
