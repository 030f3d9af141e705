/*
 * Follows the same flow as SingleSubmitTask. Content comes from buildSubmitParams on the UI
 * thread, is posted in the background with the slip's multiple, and then the dialog closes and
 * SubmitResult reports.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.AppCall;

/** Submits the 11-choose-5 slip's lines for the current issue; on success the slip is emptied. */
class SingleSubmitTask2 extends AsyncTask<Integer, Void, AppCall> {

	private final Lot_11x5_listNumber slip;
	private String content;

	SingleSubmitTask2(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	protected void onPreExecute() {
		content = slip.buildSubmitParams();
	}

	@Override
	protected AppCall doInBackground(Integer... issueIndex) {
		// It reuses SingleSubmitTask.METHOD, so both slips post single bets under one name.
		return AppCall.PostCenter(SingleSubmitTask.METHOD, Lot_11x5_listNumber.lotteryId, content, slip.multiple);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		slip.progressDialog.dismiss();
		// On an error or no network the bet list stays, so it can be sent again.
		if (SubmitResult.show(slip, call, "投注成功")) {
			slip.betList.clear();
			slip.refreshBetList();
		}
	}
}
