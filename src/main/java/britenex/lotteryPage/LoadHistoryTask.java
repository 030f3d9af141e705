/*
 * Fetches the lottery's last draw off the UI thread and writes its issue name and numbers into the
 * page's five number views, in place of the waiting notice. A failed call yields null and leaves
 * the page as it was.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import britenex.Model.AppCall;
import britenex.Model.LastIssue;
import britenex.service.LotteryService;

/** Loads the last draw for the 12-choose-5 picker and shows its five numbers. */
class LoadHistoryTask extends AsyncTask<Void, Void, LastIssue> {

	private final Sex5_mian page;

	LoadHistoryTask(Sex5_mian page) {
		this.page = page;
	}

	@Override
	protected LastIssue doInBackground(Void... params) {
		AppCall call = LotteryService.getLastIssue(LoadIssueTask2.LOTTERY_ID);
		// A call counts only when it is non-null and its Error is empty; anything else gives null.
		return call != null && "".equals(call.Error) ? LastIssue.getIssue(call.Result) : null;
	}

	@Override
	protected void onPostExecute(LastIssue last) {
		if (last == null || last.getOpenNumber() == null) {
			return;
		}
		page.lastIssue = last;
		page.upIssueView.setText(last.getName() + "期:");
		String[] numbers = last.getOpenNumber().split(",");
		TextView[] views = { page.winNumber1View, page.winNumber2View, page.winNumber3View, page.winNumber4View,
				page.winNumber5View };
		// The numbers are comma separated; only as many as both arrays hold are shown, so three
		// numbers fill the first three views.
		for (int i = 0; i < views.length && i < numbers.length; i++) {
			views[i].setText(numbers[i]);
		}
		page.winNoLayout.setVisibility(View.VISIBLE);
		page.waitOpenView.setVisibility(View.GONE);
	}
}
