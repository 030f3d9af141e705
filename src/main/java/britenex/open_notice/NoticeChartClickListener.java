package britenex.open_notice;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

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
		String screen;
		switch (activity.lotteryId) {
		case 5:
			screen = "britenex.trend.SsqChart";
			break;
		case 39:
			screen = "britenex.trend.Dlt_chart";
			break;
		case 13:
			screen = "britenex.trend.Qlc_chart";
			break;
		case 6:
		case 63:
			screen = "britenex.trend.Fc3d_zhix";
			break;
		default:
			Toast.makeText(activity, "暂无该彩种走势图", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent().setClassName(activity, screen);
		intent.putExtra("lotId", activity.lotteryId);
		activity.startActivity(intent);
	}
}
