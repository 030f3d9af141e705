package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.AppCall;

import java.util.List;

/**
 * Submits the 12-choose-5 slip's lines as a chase: the smart-chase plan's multiples when it came
 * from there, else the slip's multiple for each of its issues. On success the slip is emptied.
 */
class ChaseTask extends AsyncTask<String, Void, AppCall> {

	private final Sex5_listNum slip;
	private String content;
	private List<Integer> multiples;

	ChaseTask(Sex5_listNum slip) {
		this.slip = slip;
	}

	@Override
	protected void onPreExecute() {
		content = slip.encodeResult();
		multiples = SubmitTask.multiples(slip.fromServer, slip.issueCount, slip.multiple);
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter(SubmitTask.METHOD, Sex5_listNum.lotteryId, content, multiples, false);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		slip.progressDialog.dismiss();
		if (SubmitResult.show(slip, call, "追号成功")) {
			slip.items.clear();
			slip.refreshList();
		}
	}
}
