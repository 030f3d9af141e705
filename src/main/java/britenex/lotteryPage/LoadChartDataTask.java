/*
 * Fetches the 12-choose-5 miss data into Sex5_mian's shared recentNumbers and the chart rows off
 * the UI thread. It then fills the page's chart list and shows the miss history.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

/** Loads the 12-choose-5 miss data (per play name) and chart rows; then shows both. */
class LoadChartDataTask extends AsyncTask<String, Void, List> {

	private final Sex5_mian page;

	LoadChartDataTask(Sex5_mian page) {
		this.page = page;
	}

	@Override
	protected List doInBackground(String... params) {
		SyxMissData.load(LoadIssueTask2.LOTTERY_ID, Sex5_mian.recentNumbers);
		return ChartRows.load(LoadIssueTask2.LOTTERY_ID);
	}

	@Override
	protected void onPostExecute(List rows) {
		// A page that is closing is not touched.
		if (page.isFinishing()) {
			return;
		}
		page.chartProgressLayout.setVisibility(View.GONE);
		if (rows != null) {
			page.chartData.clear();
			page.chartData.addAll(rows);
			page.chartListView.setAdapter(page.chartAdapter);
		}
		// This runs even when the rows failed to load, so the miss history still shows.
		page.showYlHistory();
	}
}
