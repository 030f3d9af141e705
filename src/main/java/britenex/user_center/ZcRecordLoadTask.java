package britenex.user_center;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.BetMatches;
import britenex.Model.SchemeDetails;
import britenex.adapter.SchemeAdapter;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

/** Loads the football-pools scheme: its picks of the 14 slots, the matches and the draw. */
class ZcRecordLoadTask extends AsyncTask<Void, Void, AppCall> {

	private final Member_zcRecrodDetail activity;

	ZcRecordLoadTask(Member_zcRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Member.SchemeDetails", activity.schemeId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		String json = new Gson().toJson(call.Result);
		SchemeDetails details = new Gson().fromJson(json, SchemeDetails.class);
		activity.details = details;
		activity.planId = details.Id;
		activity.planName = details.LotteryName;
		String[] picks = String.valueOf(details.BetSimples).split(",");
		for (int i = 0; i < activity.slots.length; i++) {
			activity.slots[i] = i < picks.length ? picks[i] : "-";
		}
		activity.betList.clear();
		try {
			JSONArray matches = new JSONObject(json).optJSONArray("Matches");
			for (int i = 0; matches != null && i < matches.length(); i++) {
				activity.betList.add(new Gson().fromJson(matches.getString(i), BetMatches.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		activity.schemeAdapter = new SchemeAdapter(activity, activity.betList, activity.slots, details.OpenNumber);
		activity.schemeListView.setAdapter(activity.schemeAdapter);
		activity.openNum.setText(details.OpenNumber == null || details.OpenNumber.isEmpty() ? "未开奖" : details.OpenNumber);
		activity.fillData();
		boolean won = details.OpenStatus == 2 && Double.parseDouble(details.WinMoney) > 0;
		activity.findViewById(britenex.tc.R.id.share_my_plan).setVisibility(won ? View.VISIBLE : View.GONE);
	}
}
