package britenex.open_notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import britenex.trend.Syx5_q1chart;
import britenex.trend.Syx5_rxChart;
import britenex.trend.Syx5_zux2Chart;
import britenex.trend.Syx5_zux3Chart;
import britenex.trend.Syx5q2_zhixChart;
import britenex.trend.Syx5q3_zhixChart;

/**
 * A trend type of the chart popup opens that trend screen for the province's lottery: any-N,
 * group-2, group-3, first-1, first-2 or first-3. An unsold province has no lottery id and goes
 * as -1.
 */
class Syx5PlayItemListener implements AdapterView.OnItemClickListener {

	static final Class[] SCREENS = { Syx5_rxChart.class, Syx5_zux2Chart.class,
			Syx5_zux3Chart.class, Syx5_q1chart.class, Syx5q2_zhixChart.class,
			Syx5q3_zhixChart.class };

	private final Syx5_notice_classify activity;

	Syx5PlayItemListener(Syx5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, SCREENS[position]);
		intent.putExtra("lotId", activity.lotNumber == 0 ? -1 : activity.lotNumber);
		intent.putExtra("isSex5", false);
		intent.putExtra("lotName", activity.lotName);
		intent.putExtra("lotStr", activity.lotCode);
		activity.startActivity(intent);
	}
}
