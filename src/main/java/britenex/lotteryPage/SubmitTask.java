package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.btjsqItem;
import britenex.znzh.ZnzhActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Submits the quick-3 slip's lines as a chase: the multiple of each issue from the smart-chase plan
 * when it came from there, else the slip's multiple for each of its issues. On success the slip is
 * emptied. For the 12-choose-5 slip it submits the current issue alone.
 */
class SubmitTask extends AsyncTask<Integer, Void, AppCall> {

	static final String METHOD = "Lottery.Chase";

	private K3_newPageListNumber slip;
	private Sex5_listNum sex5Slip;
	private String content;
	private final List<Integer> multiples = new ArrayList<Integer>();

	SubmitTask(K3_newPageListNumber slip) {
		this.slip = slip;
	}

	/** The 12-choose-5 slip's single-issue submit. */
	SubmitTask(Sex5_listNum slip) {
		this.sex5Slip = slip;
	}

	/** The multiples of a chase: from the plan, else the multiple for each issue. */
	static List<Integer> multiples(boolean fromPlan, int issues, int multiple) {
		List<Integer> list = new ArrayList<Integer>();
		if (fromPlan && !ZnzhActivity.items.isEmpty()) {
			for (Object item : ZnzhActivity.items) {
				list.add(((btjsqItem) item).multiple);
			}
		} else {
			for (int i = 0; i < issues; i++) {
				list.add(multiple);
			}
		}
		return list;
	}

	@Override
	protected void onPreExecute() {
		if (sex5Slip != null) {
			content = sex5Slip.encodeResult();
			return;
		}
		content = slip.buildResultString();
		multiples.addAll(multiples(slip.isSingleSubmit, slip.issueCount, slip.multiCount));
	}

	@Override
	protected AppCall doInBackground(Integer... params) {
		if (sex5Slip != null) {
			return AppCall.PostCenter(SingleSubmitTask.METHOD, Sex5_listNum.lotteryId, content, sex5Slip.multiple);
		}
		return AppCall.PostCenter(METHOD, K3_newPageListNumber.lotteryId, content, multiples, false);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (sex5Slip != null) {
			sex5Slip.progressDialog.dismiss();
			if (SubmitResult.show(sex5Slip, call, "投注成功")) {
				sex5Slip.items.clear();
				sex5Slip.refreshList();
			}
			return;
		}
		slip.progressDialog.dismiss();
		if (SubmitResult.show(slip, call, "追号成功")) {
			slip.isSubmitted = true;
			slip.items.clear();
			slip.refreshList();
		}
	}
}
