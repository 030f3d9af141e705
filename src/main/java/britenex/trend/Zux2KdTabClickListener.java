package britenex.trend;

import android.view.View;

/**
 * The 跨度 tab of the 11x5 group-2 trend.
 */
public class Zux2KdTabClickListener implements View.OnClickListener {

	private final Syx5_zux2Chart activity;

	public Zux2KdTabClickListener(Syx5_zux2Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
		activity.selectTab(1);
	}
}
