/*
 * Runs Member_BetRecrod.fetchBets on a background thread. Back on the main thread, it uses the
 * returned row count to update the activity's list, empty-state text, no-network button and
 * paging.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

/** Fetches the current page of bet records off the main thread and shows it. */
class BetRecordLoadTask extends AsyncTask<Integer, Void, Integer> {

	private final Member_BetRecrod activity;

	BetRecordLoadTask(Member_BetRecrod activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Integer... params) {
		try {
			return activity.fetchBets();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	protected void onPostExecute(Integer rows) {
		if (activity.pdialog != null) {
			activity.pdialog.dismiss();
		}
		activity.listView.stopRefreshData();
		// A failed load of a later page undoes the page increment, so the next load-more asks for
		// the same page again.
		if (rows < 0 && activity.pageIndex > 1) {
			activity.pageIndex--;
		}
		// -10000 shows the activity's errorMessage as a toast. -1, which any exception in
		// doInBackground also returns, shows the no-network button instead.
		if (rows == -10000) {
			Toast.makeText(activity, activity.errorMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		if (rows == -1) {
			activity.btn_nonet.setVisibility(View.VISIBLE);
			return;
		}
		activity.btn_nonet.setVisibility(View.GONE);
		activity.adapter.setList(activity.buyDetailsList);
		activity.txt_NoBet.setVisibility(activity.buyDetailsList.isEmpty() ? View.VISIBLE : View.GONE);
		// Fewer than 15 rows marks the last page: 12 rows sets isMaxPage and turns off
		// pull-to-load-more, while 15 leaves it on.
		activity.isMaxPage = rows < 15;
		activity.listView.setPullLoadEnable(!activity.isMaxPage);
	}
}
