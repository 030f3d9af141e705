package britenex.trend;

import android.view.View;

/**
 * The 第三位 tab of the 11x5 first-3 straight trend.
 */
public class Q3ThirdTabClickListener implements View.OnClickListener {

	private final Syx5q3_zhixChart activity;

	public Q3ThirdTabClickListener(Syx5q3_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(2);
		activity.selectTab(2);
	}
}
