/*
 * Shows or hides the chart rows on one of two picker pages. A load starts only when the opened
 * page's rows are empty, so later openings show the rows already kept.
 */
package britenex.lotteryPage;

import android.view.View;

/** The chart button of the 11/12-choose-5 pickers: shows or hides the chart rows, loading them first. */
class ChartButtonClickListener implements View.OnClickListener {

	private Lot_11x5_mainActivity syx5Page;
	private Sex5_mian sex5Page;

	ChartButtonClickListener(Lot_11x5_mainActivity page) {
		this.syx5Page = page;
	}

	ChartButtonClickListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	@Override
	public void onClick(View v) {
		// Each constructor sets just one page field, so the other stays null, and the null check
		// decides which page is used.
		View chart = syx5Page != null ? syx5Page.chartLayout : sex5Page.chartLayout;
		if (chart.getVisibility() == View.VISIBLE) {
			chart.setVisibility(View.GONE);
			return;
		}
		chart.setVisibility(View.VISIBLE);
		if (syx5Page != null && syx5Page.resultList.isEmpty()) {
			syx5Page.chartProgressLayout.setVisibility(View.VISIBLE);
			new ChartLoadTask(syx5Page).execute(0);
		} else if (sex5Page != null && sex5Page.chartData.isEmpty()) {
			sex5Page.chartProgressLayout.setVisibility(View.VISIBLE);
			new LoadChartDataTask(sex5Page).execute("");
		}
	}
}
