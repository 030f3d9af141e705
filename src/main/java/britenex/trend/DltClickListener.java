/*
 * Back closes the DLT chart; a zone tab sets the zone, then redraws the list and the tab colours.
 */
package britenex.trend;

import android.view.View;

import britenex.tc.R;

/**
 * The DLT chart's back button and its front/back-zone tabs.
 */
public class DltClickListener implements View.OnClickListener {

	private final Dlt_chart activity;

	public DltClickListener(Dlt_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_pay_return) {
			activity.finish();
			return;
		}
		// forward_title picks zone 0; any other id picks 1.
		activity.mode = v.getId() == R.id.forward_title ? 0 : 1;
		activity.updateList();
		activity.updateTabColors();
	}
}
