/*
 * Fetches one sports-betting scheme by the activity's schemeId and, on the UI thread, copies its
 * lottery id, play type and play name into the activity, rebuilds the match list from the scheme's
 * BetSimples and installs a fresh adapter. bindSchemeDetails runs only after scheme and items are
 * set, and loaded becomes true last.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.BetMatches;
import britenex.Model.SchemeDetails;
import britenex.adapter.SchemeDetailAdapter;

import com.google.gson.Gson;

import org.json.JSONArray;

/** Loads the sports scheme with its matches and shows it; the lottery type follows the scheme. */
class LoadSchemeDetailsTask extends AsyncTask<String, Void, AppCall> {

	private final Member_JcBetRecrodDetail activity;

	LoadSchemeDetailsTask(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Member.SchemeDetails", activity.schemeId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		// There is no null check here, so loadingDialog must exist before this task is executed.
		activity.loadingDialog.dismiss();
		activity.swipeRefresh.setRefreshing(false);
		if (call == null || !"".equals(call.Error)) {
			// The failure text is also kept on the activity; loaded stays unchanged on this path.
			activity.resultMessage = call == null ? "网络异常，请稍后再试" : call.Error;
			Toast.makeText(activity, activity.resultMessage, Toast.LENGTH_SHORT).show();
			return;
		}
		// The generic Result is serialised back to JSON and parsed as SchemeDetails to get typed
		// fields.
		String json = new Gson().toJson(call.Result);
		SchemeDetails scheme = new Gson().fromJson(json, SchemeDetails.class);
		activity.scheme = scheme;
		activity.lotteryType = String.valueOf(scheme.LotteryId);
		activity.playType = scheme.PlayTypeId;
		activity.playName = scheme.PlayTypeName;
		// Cleared before parsing, so a parse failure leaves an empty or partial match list rather
		// than the previous matches.
		activity.items.clear();
		try {
			JSONArray matches = new JSONArray(new Gson().toJson(scheme.BetSimples));
			for (int i = 0; i < matches.length(); i++) {
				activity.items.add(new Gson().fromJson(matches.getString(i), BetMatches.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.helper = new SchemeDetailAdapter(activity, activity.items);
		activity.schemeListView.setAdapter(activity.helper);
		activity.bindSchemeDetails();
		activity.loaded = true;
	}
}
