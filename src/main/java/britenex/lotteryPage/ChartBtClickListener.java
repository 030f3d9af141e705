/*
 * Swaps the quick-3 board for the chart panel. Opening the panel hides the board, shows a spinner
 * and fetches the chart for the static lottery id off the main thread. The result is turned into
 * ChartInfo rows, copied into fbChartItems, and the adapter is set again. Every opening fetches
 * again, and a second tap only swaps the views back.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;

import britenex.Model.AppCall;
import britenex.Model.ChartInfo;
import britenex.service.LotteryService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The chart button of the quick-3 picker: shows the chart panel in place of the board, with the last
 * draws from the backend; a second tap shows the board again.
 */
class ChartBtClickListener implements View.OnClickListener {

	/**
	 * The number of draws asked of the backend.
	 */
	static final int ROWS = 10;

	private final K3_main_NewPage page;

	ChartBtClickListener(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		if (page.chartLayout.getVisibility() == View.VISIBLE) {
			page.chartLayout.setVisibility(View.GONE);
			page.contentLayout.setVisibility(View.VISIBLE);
			return;
		}
		page.contentLayout.setVisibility(View.GONE);
		page.chartLayout.setVisibility(View.VISIBLE);
		page.chartProgressLayout.setVisibility(View.VISIBLE);
		new AsyncTask<Integer, Void, List<ChartInfo>>() {
			@Override
			protected List<ChartInfo> doInBackground(Integer... ids) {
				AppCall call = LotteryService.getChart(ids[0], ROWS);
				// A failed call returns null, so onPostExecute only hides the spinner and the old
				// rows stay shown.
				if (call == null || !"".equals(call.Error)) {
					return null;
				}
				Gson gson = new Gson();
				// Result goes back to JSON and is parsed again into a typed list, since Gson needs
				// the TypeToken to build ChartInfo items.
				return gson.fromJson(gson.toJson(call.Result), new TypeToken<List<ChartInfo>>() {}.getType());
			}

			@Override
			protected void onPostExecute(List<ChartInfo> rows) {
				page.chartProgressLayout.setVisibility(View.GONE);
				if (rows != null) {
					page.fbChartItems.clear();
					page.fbChartItems.addAll(rows);
					page.fbChartList.setAdapter(page.fbChartAdapter);
				}
			}
		}.execute(K3_main_NewPage.lotteryId);
	}
}
