/*
 * Toggles the quick-3 page between its board and a draw-history panel. Each time the panel opens,
 * the last ROWS draws are fetched off the UI thread and replace the panel's list. A failed call
 * leaves the earlier rows.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;

import britenex.Model.AppCall;
import britenex.service.LotteryService;

import com.google.gson.Gson;

import java.util.List;

/**
 * The draw details of the quick-3 picker: shows the last draws from the backend in place of the
 * board; a second tap shows the board again.
 */
class OpenHistoryClickListener implements View.OnClickListener {

	static final int ROWS = 10;

	private final K3_main_NewPage page;

	OpenHistoryClickListener(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		// If the panel is already open, the tap closes it and returns to the board without
		// fetching.
		if (page.zhhemaiLayout.getVisibility() == View.VISIBLE) {
			page.zhhemaiLayout.setVisibility(View.GONE);
			page.contentLayout.setVisibility(View.VISIBLE);
			return;
		}
		page.contentLayout.setVisibility(View.GONE);
		page.zhhemaiLayout.setVisibility(View.VISIBLE);
		new AsyncTask<Integer, Void, List>() {
			@Override
			protected List doInBackground(Integer... ids) {
				AppCall call = LotteryService.getOpenHistory(ids[0], ROWS);
				if (call == null || !"".equals(call.Error)) {
					return null;
				}
				Gson gson = new Gson();
				// Result is written to JSON and read back by Gson as a plain List for the list
				// adapter.
				return gson.fromJson(gson.toJson(call.Result), List.class);
			}

			@Override
			protected void onPostExecute(List rows) {
				if (rows != null) {
					page.zhhemaiItems.clear();
					page.zhhemaiItems.addAll(rows);
					page.zhhemaiList.setAdapter(page.zhhemaiAdapter);
				}
			}
		}.execute(K3_main_NewPage.lotteryId);
	}
}
