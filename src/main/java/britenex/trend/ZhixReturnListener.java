/*
 * Closes the straight-play trend screen through the activity's finishPage when the return button
 * is tapped.
 */
package britenex.trend;

import android.view.View;

/**
 * The straight-play trend's return button.
 */
public class ZhixReturnListener implements View.OnClickListener {

	private final Fc3d_zhix activity;

	public ZhixReturnListener(Fc3d_zhix activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finishPage();
	}
}
