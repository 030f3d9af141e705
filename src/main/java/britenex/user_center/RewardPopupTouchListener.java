/*
 * Touch listener that dismisses the reward range popup if one is showing.
 */
package britenex.user_center;

import android.view.MotionEvent;
import android.view.View;

/** A touch outside the range menu closes it. */
class RewardPopupTouchListener implements View.OnTouchListener {

	private final Member_Reward activity;

	RewardPopupTouchListener(Member_Reward activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (activity.datePopup != null && activity.datePopup.isShowing()) {
			activity.datePopup.dismiss();
		}
		// Returning false leaves the touch unconsumed, so the view still handles it normally.
		return false;
	}
}
