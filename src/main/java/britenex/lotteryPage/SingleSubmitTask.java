/*
 * Sends one bet in three steps. onPreExecute builds the content on the UI thread, doInBackground
 * posts it with the slip's multiple, and onPostExecute closes the dialog and reports the outcome
 * through SubmitResult.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.AppCall;

/** Submits the quick-3 slip's lines for the current issue; on success the slip is emptied. */
class SingleSubmitTask extends AsyncTask<Integer, Void, AppCall> {

	/**
	 * SingleSubmitTask2 and SubmitTask's 12-choose-5 path also use this method name.
	 */
	static final String METHOD = "Lottery.Bet";

	private final K3_newPageListNumber slip;
	private String content;

	SingleSubmitTask(K3_newPageListNumber slip) {
		this.slip = slip;
	}

	@Override
	protected void onPreExecute() {
		// This is built before the background post, which reads it.
		content = slip.buildResultString();
	}

	@Override
	protected AppCall doInBackground(Integer... issueIndex) {
		return AppCall.PostCenter(METHOD, K3_newPageListNumber.lotteryId, content, slip.multiCount);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		slip.progressDialog.dismiss();
		if (SubmitResult.show(slip, call, "投注成功")) {
			// The slip is marked as submitted and emptied only when SubmitResult reports success.
			slip.isSubmitted = true;
			slip.items.clear();
			slip.refreshList();
		}
	}
}
