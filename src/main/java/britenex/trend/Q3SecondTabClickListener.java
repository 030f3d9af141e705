package britenex.trend;

import android.view.View;

/**
 * The 第二位 tab of the 11x5 first-3 straight trend.
 */
public class Q3SecondTabClickListener implements View.OnClickListener {

	private final Syx5q3_zhixChart activity;

	public Q3SecondTabClickListener(Syx5q3_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(1);
		activity.selectTab(1);
	}
}
