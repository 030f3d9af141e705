package britenex.helpCenter;

import android.view.View;

/**
 * Return button of the basketball plays page.
 */
class JcPlaysReturnListener implements View.OnClickListener {

	private final Jc_plays activity;

	JcPlaysReturnListener(Jc_plays activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
