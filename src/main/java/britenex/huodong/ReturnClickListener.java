package britenex.huodong;

import android.view.View;

/**
 * Return button of the bonus page: closes it.
 */
class ReturnClickListener implements View.OnClickListener {

	private final Lqcj activity;

	ReturnClickListener(Lqcj activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
