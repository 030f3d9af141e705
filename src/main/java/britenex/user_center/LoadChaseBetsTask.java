/*
 * Posts Member.ChaseBets for the activity's chaseTaskId off the main thread and dismisses the
 * progress dialog. On success it replaces betSimples and betList with the parsed BetSimples and
 * Rows arrays. It then calls fillBetList and attaches a new ChaseAdapter over betList to
 * chaseListView.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.ChaseBetSimples;
import britenex.Model.ChaseResult;
import britenex.adapter.ChaseAdapter;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads the plan's bet numbers and its issues. */
class LoadChaseBetsTask extends AsyncTask<Void, Void, AppCall> {

	private final Member_chase_detail activity;

	LoadChaseBetsTask(Member_chase_detail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Member.ChaseBets", activity.chaseTaskId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		// Each list is cleared just before its own loop, so a parse error in BetSimples leaves
		// betList with its old rows. Either way, the lists reach fillBetList and a new adapter
		// below.
		try {
			JSONObject result = AppCall.Object2Json(call.Result);
			JSONArray simples = result.getJSONArray("BetSimples");
			activity.betSimples.clear();
			for (int i = 0; i < simples.length(); i++) {
				activity.betSimples.add(new Gson().fromJson(simples.getString(i), ChaseBetSimples.class));
			}
			JSONArray rows = result.getJSONArray("Rows");
			activity.betList.clear();
			for (int i = 0; i < rows.length(); i++) {
				activity.betList.add(new Gson().fromJson(rows.getString(i), ChaseResult.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.fillBetList();
		activity.chaseAdapter = new ChaseAdapter(activity);
		activity.chaseAdapter.setItems(activity.betList);
		activity.chaseListView.setAdapter(activity.chaseAdapter);
	}
}
