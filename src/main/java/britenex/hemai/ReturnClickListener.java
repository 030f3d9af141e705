/*
 * Tapping the view this listener is set on finishes the scheme activity it was built with.
 */
package britenex.hemai;

import android.view.View;

/**
 * Return of the joint-buy scheme screen.
 */
public class ReturnClickListener implements View.OnClickListener {

	private final HmdetailActivity activity;

	public ReturnClickListener(HmdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
