/*
 * Finishes whichever activity it was built with; the per-screen return listeners subclass it and
 * add only a constructor.
 */
package britenex.open_notice;

import android.app.Activity;
import android.view.View;

/** Closes a draw-notice screen. */
class NoticeReturnClickListener implements View.OnClickListener {

	private final Activity activity;

	NoticeReturnClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
