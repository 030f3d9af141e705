package britenex.open_notice;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.trend.Dlt_chart;
import britenex.trend.Fc3d_zhix;
import britenex.trend.Qlc_chart;
import britenex.trend.SsqChart;

/**
 * The chart button of a number lottery's history opens its trend screen: SSQ, DLT, QLC, and the
 * straight-play trend of FC3D and PL3.
 */
class NoticeChartClickListener implements View.OnClickListener {

	private final Notice_classify activity;

	NoticeChartClickListener(Notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Class screen;
		switch (activity.lotteryId) {
		case 5:
			screen = SsqChart.class;
			break;
		case 39:
			screen = Dlt_chart.class;
			break;
		case 13:
			screen = Qlc_chart.class;
			break;
		case 6:
		case 63:
			screen = Fc3d_zhix.class;
			break;
		default:
			Toast.makeText(activity, "暂无该彩种走势图", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, screen);
		intent.putExtra("lotId", activity.lotteryId);
		activity.startActivity(intent);
	}
}
