package britenex.lotteryPage;

import android.os.AsyncTask;

/** Loads the quick-3 miss data; then the miss grid shows it (its picks start over). */
class BetDataLoadTask extends AsyncTask<Void, Void, Boolean> {

	private final K3_main_NewPage page;

	BetDataLoadTask(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		try {
			page.loadBetData();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		if (loaded && !page.isFinishing()) {
			page.resetYlAdapter();
		}
	}
}
