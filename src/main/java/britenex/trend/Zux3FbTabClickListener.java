package britenex.trend;

import android.view.View;

/**
 * The 分布 tab of the 11x5 group-3 trend.
 */
public class Zux3FbTabClickListener implements View.OnClickListener {

	private final Syx5_zux3Chart activity;

	public Zux3FbTabClickListener(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
		activity.selectTab(0);
	}
}
