/*
 * Shares the request and parsing helpers with the 12x5 loader. It asks for page 0 of the
 * province's draws by lottery code, shows the first draw's issue, end time and numbers at the top,
 * and lists every draw grouped by day.
 */
package britenex.open_notice;

import android.os.AsyncTask;

import britenex.Model.AppCall;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches the province lottery's recent draws: the latest goes to the top, and all are listed
 * grouped by day.
 */
class Syx5LoadTask extends AsyncTask<String, Void, AppCall> {

	private final Syx5_notice_classify activity;

	Syx5LoadTask(Syx5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		// Uses the lottery code rather than the numeric id, with K3NoticeLoadTask's row count.
		return AppCall.PostCenter(NoticeLoadTask.METHOD, activity.lotCode, 0, K3NoticeLoadTask.COUNT);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// A null result means there is nothing to show, so the previous screen state stays.
		JSONArray draws = K3NoticeLoadTask.draws(activity, call);
		if (draws == null) {
			return;
		}
		try {
			// With no draws the top row keeps its old text, but the day list is still emptied.
			if (draws.length() > 0) {
				JSONObject latest = draws.getJSONObject(0);
				activity.firstTitle.setText(activity.lotName + " 第" + latest.getString("Name") + "期");
				activity.firstIssue.setText(latest.getString("EndTime"));
				activity.lotNumbers = latest.getString("OpenNumber");
				activity.showBallRow();
			}
			activity.noticeItems.clear();
			activity.noticeItems.addAll(K3NoticeLoadTask.groupByDay(draws));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached even if reading a field threw, so whatever groups were built are redrawn and all
		// expanded.
		activity.expandAdapter.lotteryId = activity.lotNumber;
		activity.expandAdapter.notifyDataSetChanged();
		for (int i = 0; i < activity.noticeItems.size(); i++) {
			activity.expandList.expandGroup(i);
		}
	}
}
