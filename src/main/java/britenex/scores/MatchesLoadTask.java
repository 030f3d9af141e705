package britenex.scores;

import android.os.AsyncTask;

import britenex.Model.Matchs;

import java.util.List;

import org.kymjs.aframe.database.KJDB;

/**
 * Reads the followed matches of the chosen lottery from the local database and brings their
 * state and scores up to date from the matches loaded.
 */
class MatchesLoadTask extends AsyncTask<String, Void, List> {

	private final LiveScore activity;

	MatchesLoadTask(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	protected List doInBackground(String... params) {
		KJDB database = activity.database;
		List followed = database.findAllByWhere(Matchs.class, "LotteryId=" + activity.tabIds[LiveScore.selectedTab]);
		for (Object each : followed) {
			Matchs match = (Matchs) each;
			for (Object loaded : LiveScore.matches) {
				Matchs live = (Matchs) loaded;
				if (live.Id == match.Id) {
					match.MatchState = live.MatchState;
					match.QcBf = live.QcBf;
					match.BcBf = live.BcBf;
				}
			}
		}
		return followed;
	}

	@Override
	protected void onPostExecute(List followed) {
		activity.focusMatches.clear();
		activity.focusMatches.addAll(followed);
		if (followed.size() > 0 && TabClickListener.selectedStatus == 4) {
			activity.filterMatches(4);
		}
	}
}
