package britenex.znzh;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.btjsqItem;
import britenex.adapter.ZnzhItemAdapter;

import java.util.List;

/**
 * Shows a plan from the settings: the backend names its issues (from the current one on), then the
 * plan replaces the list with its issue count and the amount to pay.
 */
class IssueListTask extends AsyncTask<Integer, Void, List> {

	static final String METHOD = "Lottery.NextIssues";

	private final ZnzhActivity activity;

	IssueListTask(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(Integer... count) {
		AppCall call = AppCall.PostCenter(METHOD, activity.id, Math.max(count[0], activity.selectedItems.size()));
		return call != null && "".equals(call.Error) ? (List) call.Result : null;
	}

	@Override
	protected void onPostExecute(List names) {
		ZnzhActivity.items.clear();
		for (Object each : activity.selectedItems) {
			btjsqItem item = (btjsqItem) each;
			if (names != null && item.issueNumber < names.size()) {
				item.issueName = (String) names.get(item.issueNumber);
			}
			ZnzhActivity.items.add(item);
		}
		activity.adapter = new ZnzhItemAdapter(activity, ZnzhActivity.items, activity.numbers, activity.id);
		activity.listView.setAdapter(activity.adapter);
		activity.issueCountText.setText(ZnzhActivity.items.size() + "");
		if (ZnzhActivity.items.size() > 0) {
			btjsqItem last = (btjsqItem) ZnzhActivity.items.get(ZnzhActivity.items.size() - 1);
			activity.totalMoneyText.setText((last.totalInput - last.hadInput) + "");
		}
		activity.issueFiveButton.setSelected(false);
		activity.issueTenButton.setSelected(false);
	}
}
