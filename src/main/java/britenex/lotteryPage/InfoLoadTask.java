/*
 * Fetches the last draw off the UI thread, then fills the picker's five number views on the UI
 * thread.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import britenex.Model.AppCall;
import britenex.Model.LastIssue;
import britenex.service.LotteryService;

/** Loads the last draw for the 11-choose-5 picker and shows its five numbers. */
class InfoLoadTask extends AsyncTask<String, Void, LastIssue> {

	private final Lot_11x5_mainActivity page;

	InfoLoadTask(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	protected LastIssue doInBackground(String... params) {
		AppCall call = LotteryService.getLastIssue(Lot_11x5_mainActivity.lotId);
		// A null call or any error text gives null, which onPostExecute treats as nothing to show.
		return call != null && "".equals(call.Error) ? LastIssue.getIssue(call.Result) : null;
	}

	@Override
	protected void onPostExecute(LastIssue last) {
		if (last == null || last.getOpenNumber() == null) {
			return;
		}
		page.lastIssue = last;
		page.lastResult = last.getOpenNumber();
		page.upIssueView.setText(last.getName() + "期:");
		String[] numbers = last.getOpenNumber().split(",");
		TextView[] views = { page.winNo1View, page.winNo2View, page.winNo3View, page.winNo4View, page.winNo5View };
		// The numbers are split on commas and written in order; a shorter list leaves the
		// remaining views unchanged, and extra numbers are ignored.
		for (int i = 0; i < views.length && i < numbers.length; i++) {
			views[i].setText(numbers[i]);
		}
		// The number row replaces the waiting view only after a draw has been written.
		page.winNoLayout.setVisibility(View.VISIBLE);
		page.waitOpenView.setVisibility(View.GONE);
	}
}
