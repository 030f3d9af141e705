package britenex.matchData;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads a football market's odds: each company with its history (newest first), then shows the
 * company list and the selected company's history.
 */
class OddsLoadTask extends AsyncTask<Void, Void, AppCall> {

	static final String METHOD = "Match.Odds";

	private final OddsDetails activity;

	OddsLoadTask(OddsDetails activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter(METHOD, activity.infoId, "eu");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		List companies = new ArrayList();
		if (read(activity, call, companies, activity.oddsItems)) {
			activity.companyAdapter.setData(companies);
			if (OddsDetails.selectedIndex >= activity.oddsItems.size()) {
				OddsDetails.selectedIndex = 0;
			}
			if (!activity.oddsItems.isEmpty()) {
				activity.showSelectedOdds();
			}
		}
	}

	/**
	 * Reads the companies' names and, per company, its rows (each a String[] of time and values).
	 * False (and a notice) when the call failed.
	 */
	static boolean read(android.content.Context context, AppCall call, List companies, List histories) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(context, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return false;
		}
		histories.clear();
		try {
			JSONArray items = new JSONArray(new Gson().toJson(call.Result));
			for (int i = 0; i < items.length(); i++) {
				JSONObject company = items.getJSONObject(i);
				companies.add(company.getString("Company"));
				JSONArray rows = company.getJSONArray("Rows");
				List history = new ArrayList();
				for (int r = 0; r < rows.length(); r++) {
					JSONArray row = rows.getJSONArray(r);
					String[] cells = new String[row.length()];
					for (int c = 0; c < cells.length; c++) {
						cells[c] = row.getString(c);
					}
					history.add(cells);
				}
				histories.add(history);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}
}
