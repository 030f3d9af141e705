/*
 * Runs OddsLoadTask's market call in the background for a handicap or over/under market. It then
 * fills OddsPlanteDetail through OddsLoadTask.read, which clears and refills the activity's
 * oddsItems.
 */
package britenex.matchData;

import android.os.AsyncTask;

import britenex.Model.AppCall;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the Asian handicap (Flag 0) or over/under lines of each company with their history.
 */
class PlanteLoadTask extends AsyncTask<Void, Void, AppCall> {

	private final OddsPlanteDetail activity;

	PlanteLoadTask(OddsPlanteDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		// Flag 0 asks for the "asia" market and any other flag asks for "ou".
		return AppCall.PostCenter(OddsLoadTask.METHOD, activity.infoId, activity.flag == 0 ? "asia" : "ou");
	}

	@Override
	protected void onPostExecute(AppCall call) {
		List companies = new ArrayList();
		if (OddsLoadTask.read(activity, call, companies, activity.oddsItems)) {
			activity.companyAdapter.setData(companies);
			// selectedIndex is static, so it can outlive a screen that had more companies; a kept
			// index of 5 with 3 companies now falls back to 0.
			if (OddsPlanteDetail.selectedIndex >= activity.oddsItems.size()) {
				OddsPlanteDetail.selectedIndex = 0;
			}
			// read still returns true after a parse failure, so the list can be empty here.
			if (!activity.oddsItems.isEmpty()) {
				activity.showSelectedOdds();
			}
		}
	}
}
