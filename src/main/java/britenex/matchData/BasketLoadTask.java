/*
 * Fetches a basketball match's odds through Match.BasketOdds, keyed by the screen's infoId and
 * flag. On the UI thread it replaces the screen's oddsItems with the parsed list, hands that list
 * to the company adapter and calls showOdds. A null or failed call shows a toast and leaves the
 * current list untouched.
 */
package britenex.matchData;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.BasketBall_odds;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Loads a basketball market's odds per company (opening, current, history) and shows the selected
 * company's history.
 */
class BasketLoadTask extends AsyncTask<Void, Void, AppCall> {

	private final Basket_OddsDetail activity;

	BasketLoadTask(Basket_OddsDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Match.BasketOdds", activity.infoId, activity.flag);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		Gson gson = new Gson();
		// Result is serialised back to JSON so Gson can rebuild it as typed BasketBall_odds
		// objects; the TypeToken keeps the generic element type.
		List<BasketBall_odds> odds = gson.fromJson(gson.toJson(call.Result), new TypeToken<List<BasketBall_odds>>() {
		}.getType());
		// Cleared and refilled in place, so the same list object the adapter receives stays
		// current.
		activity.oddsItems.clear();
		activity.oddsItems.addAll(odds);
		activity.companyAdapter.setData(activity.oddsItems);
		activity.showOdds();
	}
}
