/*
 * Fetches a match's header through Match.Info and fills the screen's team, rank, time, score and
 * state views. It also records the team names in the screen's itemMap. The static parse and show
 * are shared with BasketballInfoTask. parse toasts and returns null on a failed call, and show
 * maps the status code to a label and a score line.
 */
package britenex.matchData;

import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Basketball_MatchInfo;

import com.google.gson.Gson;

/**
 * Loads the analysed match's header: teams, ranks, start time, score and state.
 */
class FootballInfoTask extends AsyncTask<String, Void, AppCall> {

	static final String METHOD = "Match.Info";
	/**
	 * Indexed directly by the match status, so codes 0 to 3 map to not started, running, finished
	 * and postponed.
	 */
	static final String[] STATES = { "未开赛", "进行中", "已完场", "推迟" };

	private final Jczq_MatchData activity;

	FootballInfoTask(Jczq_MatchData activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter(METHOD, activity.matchInfoId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		Basketball_MatchInfo info = parse(activity, call);
		if (info != null) {
			show(info, activity.hostName, activity.guestName, activity.hostRank, activity.guestRank, activity.beginTime,
					activity.matchResult, activity.matchState);
			// The team names are also stored in itemMap for other parts of the screen to read.
			activity.itemMap.put("HostTeam", info.getHostTeam());
			activity.itemMap.put("GuestTeam", info.getGuestTeam());
		}
	}

	/**
	 * Returns null after a toast when the call is null or carries an error; callers skip the
	 * display then.
	 */
	static Basketball_MatchInfo parse(android.content.Context context, AppCall call) {
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(context, call == null ? "加载失败" : call.Error, Toast.LENGTH_SHORT).show();
			return null;
		}
		Gson gson = new Gson();
		return gson.fromJson(gson.toJson(call.Result), Basketball_MatchInfo.class);
	}

	static void show(Basketball_MatchInfo info, TextView host, TextView guest, TextView hostRank, TextView guestRank,
			TextView begin, TextView result, TextView state) {
		host.setText(info.getHostTeam());
		guest.setText(info.getGuestTeam());
		hostRank.setText("[" + info.getHostRank() + "]");
		guestRank.setText("[" + info.getGuestRank() + "]");
		begin.setText(info.getBeginTime());
		// Not started (0) and postponed (3) show "VS"; any other status shows the score. For
		// example, status 2 with 2 and 1 goals gives "2:1".
		result.setText(info.getStatus() == 0 || info.getStatus() == 3 ? "VS" : info.getHostScore() + ":" + info.getGuestScore());
		state.setText(STATES[info.getStatus()]);
	}
}
