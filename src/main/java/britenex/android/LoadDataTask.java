/*
 * Splits MainPageActivity.sharedList into three lists on a background thread, then hands each list
 * to the page adapter on the main thread by its page index.
 */
package britenex.android;

import android.os.AsyncTask;

import britenex.Model.LotteryInSale;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sorts the lotteries on sale into the three pages (jjc sports, gpc high-frequency, szc number
 * games) and shows them in the grids.
 */
class LoadDataTask extends AsyncTask<Void, Void, List[]> {

	static final List<Integer> JJC_IDS = Arrays.asList(72, 73, 45, 74, 75, 7206);
	static final List<Integer> SZC_IDS = Arrays.asList(5, 39, 6, 63, 64, 3, 13);

	private final MainPageActivity activity;

	LoadDataTask(MainPageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Ids in JJC_IDS give page 0, ids in SZC_IDS page 2, every other id page 1; for example 73
	 * gives 0, 39 gives 2, and 100 gives 1.
	 */
	static int pageOf(int lotId) {
		if (JJC_IDS.contains(lotId)) {
			return 0;
		}
		return SZC_IDS.contains(lotId) ? 2 : 1;
	}

	@Override
	protected List[] doInBackground(Void... params) {
		// The index order here matches pageOf's return values.
		List[] pages = new List[] { new ArrayList(), new ArrayList(), new ArrayList() };
		// Reads the shared list filled earlier; it must be set before this runs.
		for (Object item : MainPageActivity.sharedList) {
			LotteryInSale lottery = (LotteryInSale) item;
			pages[pageOf(lottery.getLotId())].add(lottery);
		}
		return pages;
	}

	@Override
	protected void onPostExecute(List[] pages) {
		for (int page = 0; page < pages.length; page++) {
			activity.pageAdapter.showLotteries(page, pages[page]);
		}
	}
}
