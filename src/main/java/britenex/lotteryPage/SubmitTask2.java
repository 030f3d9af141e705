package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.AppCall;

import java.util.List;

/**
 * Submits the 11-choose-5 slip's lines as a chase: the smart-chase plan's multiples when it came
 * from there, else the slip's multiple for each of its issues. On success the slip is emptied.
 */
class SubmitTask2 extends AsyncTask<Void, Void, AppCall> {

	private final Lot_11x5_listNumber slip;
	private String content;
	private List<Integer> multiples;

	SubmitTask2(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	protected void onPreExecute() {
		content = slip.buildSubmitParams();
		multiples = SubmitTask.multiples(slip.multiSubmit, slip.issueCount, slip.multiple);
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter(SubmitTask.METHOD, Lot_11x5_listNumber.lotteryId, content, multiples, false);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		slip.progressDialog.dismiss();
		if (SubmitResult.show(slip, call, "追号成功")) {
			slip.betList.clear();
			slip.refreshBetList();
		}
	}
}
