package britenex.lotteryPage;

import android.os.AsyncTask;

/** Loads the 11-choose-5 miss data (per play name) into the picker's cache; then the miss grid shows it. */
class LotteryDataTask extends AsyncTask<String, Void, Boolean> {

	private final Lot_11x5_mainActivity page;

	LotteryDataTask(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return SyxMissData.load(Lot_11x5_mainActivity.lotId, Lot_11x5_mainActivity.cachedPlayData);
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		if (loaded && !page.isFinishing()) {
			page.loadPlayData();
		}
	}
}
