package britenex.trend;

import android.view.View;

/**
 * The 跨度 tab of the 11x5 group-3 trend.
 */
public class Zux3KdTabClickListener implements View.OnClickListener {

	private final Syx5_zux3Chart activity;

	public Zux3KdTabClickListener(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
		activity.selectTab(1);
	}
}
