package britenex.trend;

import android.view.View;

/**
 * The 分布 tab of the 11x5 first-position trend.
 */
public class Q1FbTitleClickListener implements View.OnClickListener {

	private final Syx5_q1chart activity;

	public Q1FbTitleClickListener(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(0);
		activity.selectTab(0);
	}
}
