package britenex.android;

import android.view.View;

/**
 * Return button of the user-name recovery: closes it.
 */
class FindAccountReturnClickListener implements View.OnClickListener {

	private final FindAccount activity;

	FindAccountReturnClickListener(FindAccount activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
