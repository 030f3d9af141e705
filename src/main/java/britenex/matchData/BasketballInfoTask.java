/*
 * Fetches a basketball match's header with the same Match.Info call as FootballInfoTask and reuses
 * its static parse and show. parse checks and converts the answer, and show fills the screen's
 * text views. Unlike the football task, it also stores the parsed info on the screen.
 */
package britenex.matchData;

import android.os.AsyncTask;

import britenex.Model.AppCall;
import britenex.Model.Basketball_MatchInfo;

/**
 * Loads the analysed basketball match's header: teams, ranks, start time, score and state.
 */
class BasketballInfoTask extends AsyncTask<String, Void, AppCall> {

	private final Jclq_MatchData activity;

	BasketballInfoTask(Jclq_MatchData activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter(FootballInfoTask.METHOD, activity.matchInfoId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		Basketball_MatchInfo info = FootballInfoTask.parse(activity, call);
		if (info != null) {
			// Stored only when parsing succeeds, so a failed load keeps any earlier matchInfo.
			activity.matchInfo = info;
			FootballInfoTask.show(info, activity.hostName, activity.guestName, activity.hostRank, activity.guestRank,
					activity.beginTime, activity.matchResult, activity.matchState);
		}
	}
}
