/*
 * Calls ChartRows.load in the background with the static lotId, then hides the spinner. When rows
 * come back they are cached in the static chartCache under that id, copied into resultList, and
 * the adapter is set again. A null result keeps the old rows.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;

import java.util.List;

/** Loads the chart rows of the 11-choose-5 picker's lottery (kept per lottery) and shows them. */
class ChartLoadTask extends AsyncTask<Integer, Void, List> {

	private final Lot_11x5_mainActivity page;

	ChartLoadTask(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	protected List doInBackground(Integer... params) {
		return ChartRows.load(Lot_11x5_mainActivity.lotId);
	}

	@Override
	protected void onPostExecute(List rows) {
		page.chartProgressLayout.setVisibility(View.GONE);
		if (rows != null) {
			Lot_11x5_mainActivity.chartCache.put(Lot_11x5_mainActivity.lotId, rows);
			page.resultList.clear();
			page.resultList.addAll(rows);
			page.chartListView.setAdapter(page.resultAdapter);
		}
	}
}
