/*
 * Fetches the last draw of the quick-3 slip's lottery off the UI thread. If the call worked and
 * carries numbers, the draw is stored on the slip and its issue and numbers are shown.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.LastIssue;
import britenex.service.LotteryService;

/** Loads the last draw of the quick-3 slip's lottery and shows it. */
class LoadResultTask extends AsyncTask<Void, Void, LastIssue> {

	private final K3_newPageListNumber slip;

	LoadResultTask(K3_newPageListNumber slip) {
		this.slip = slip;
	}

	@Override
	protected LastIssue doInBackground(Void... params) {
		AppCall call = LotteryService.getLastIssue(K3_newPageListNumber.lotteryId);
		return call != null && "".equals(call.Error) ? LastIssue.getIssue(call.Result) : null;
	}

	@Override
	protected void onPostExecute(LastIssue last) {
		if (last != null && last.getOpenNumber() != null) {
			slip.lastIssue = last;
			// Commas become spaces, so "1,2,3" shows as "1 2 3".
			slip.winNumText.setText("第" + last.getName() + "期开奖: " + last.getOpenNumber().replace(",", " "));
		}
	}
}
