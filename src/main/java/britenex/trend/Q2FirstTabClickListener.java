package britenex.trend;

import android.view.View;

/**
 * The 第一位 tab of the 11x5 first-2 straight trend.
 */
public class Q2FirstTabClickListener implements View.OnClickListener {

	private final Syx5q2_zhixChart activity;

	public Q2FirstTabClickListener(Syx5q2_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(0);
		activity.selectTab(0);
	}
}
