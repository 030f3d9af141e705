package britenex.trend;

import android.view.View;

/**
 * The 数字统计 tab of the 11x5 first-position trend.
 */
public class Q1SztzTitleClickListener implements View.OnClickListener {

	private final Syx5_q1chart activity;

	public Q1SztzTitleClickListener(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(1);
		activity.selectTab(1);
	}
}
