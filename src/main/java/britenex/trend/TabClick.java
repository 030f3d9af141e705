/*
 * The back button finishes the SSQ screen; any other view picks a tab, then redraws the balls and
 * tab marks.
 */
package britenex.trend;

import android.view.View;

import britenex.tc.R;

/**
 * The SSQ chart's back button and its red/blue tabs.
 */
public class TabClick implements View.OnClickListener {

	private final SsqChart activity;

	public TabClick(SsqChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.top_pay_return) {
			activity.finish();
			return;
		}
		// Every id but red_title selects the blue tab, 1.
		activity.selectedTab = v.getId() == R.id.red_title ? 0 : 1;
		activity.refreshBalls();
		activity.updateTabs();
	}
}
