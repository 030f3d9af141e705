package britenex.lotteryPage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import britenex.trend.Syx5_q1chart;
import britenex.trend.Syx5_rxChart;
import britenex.trend.Syx5_zux2Chart;
import britenex.trend.Syx5_zux3Chart;
import britenex.trend.Syx5q2_zhixChart;
import britenex.trend.Syx5q3_zhixChart;

/** A tap on the chart rows of the 11/12-choose-5 pickers: opens the full trend chart of the play. */
class ChartClickListener implements View.OnClickListener {

	private Lot_11x5_mainActivity syx5Page;
	private Sex5_mian sex5Page;

	ChartClickListener(Lot_11x5_mainActivity page) {
		this.syx5Page = page;
	}

	ChartClickListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	/** The trend chart of a play: front one, front two/three direct or group, else any-k. */
	static Class chartOf(int play) {
		switch (play) {
		case 0:
			return Syx5_q1chart.class;
		case 8:
			return Syx5q3_zhixChart.class;
		case 10:
			return Syx5q2_zhixChart.class;
		case 9:
		case 19:
			return Syx5_zux3Chart.class;
		case 11:
		case 18:
			return Syx5_zux2Chart.class;
		default:
			return Syx5_rxChart.class;
		}
	}

	@Override
	public void onClick(View v) {
		Activity page = syx5Page != null ? syx5Page : sex5Page;
		int play = syx5Page != null ? Lot_11x5_mainActivity.playIndex : Sex5_mian.playIndex;
		Intent intent = new Intent(page, chartOf(play));
		intent.putExtra("lotId", syx5Page != null ? Lot_11x5_mainActivity.lotId : LoadIssueTask2.LOTTERY_ID);
		intent.putExtra("isSex5", sex5Page != null);
		intent.putExtra("lotName", syx5Page != null ? Lot_11x5_mainActivity.lotName : "浙江快乐彩");
		intent.putExtra("lotStr", syx5Page != null ? syx5Page.chartCode : LoadIssueTask2.CHART_CODE);
		page.startActivity(intent);
	}
}
