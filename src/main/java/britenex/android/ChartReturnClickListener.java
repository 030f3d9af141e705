/*
 * Finishes the Chart_main it was built with when its view is clicked.
 */
package britenex.android;

import android.view.View;

/** Closes the trend hub. */
class ChartReturnClickListener implements View.OnClickListener {

	private final Chart_main activity;

	ChartReturnClickListener(Chart_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
