package britenex.trend;

import android.view.View;

/**
 * The 分布 tab of the 11x5 group-2 trend.
 */
public class Zux2FbTabClickListener implements View.OnClickListener {

	private final Syx5_zux2Chart activity;

	public Zux2FbTabClickListener(Syx5_zux2Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
		activity.selectTab(0);
	}
}
