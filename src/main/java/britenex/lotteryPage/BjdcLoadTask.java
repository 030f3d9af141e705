package britenex.lotteryPage;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Loads the Beijing single-match games (lottery 45) from the backend into Bjdc_main's rows, keeps
 * them in its KJDB cache and groups them by day.
 */
public class BjdcLoadTask extends AsyncTask<Integer, Void, AppCall> {

	static final String[] WEEK_DAYS = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };

	private final Bjdc_main activity;

	public BjdcLoadTask(Bjdc_main activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Integer... params) {
		return AppCall.PostCenter("Match.List", 45);
	}

	/**
	 * One row of a game: the match number is the day's week name and the game's number (the
	 * three-character prefix groups the day), the odds of each play by its code.
	 */
	static jczq_expandlistchildobj toRow(Matchs match) throws Exception {
		jczq_expandlistchildobj row = new jczq_expandlistchildobj();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.setTime(format.parse(match.getMatchTime().substring(0, 10)));
		row.setMatchNumber(WEEK_DAYS[day.get(java.util.Calendar.DAY_OF_WEEK) - 1] + match.getMatchNumber());
		row.setMatchDate(match.getMatchTime().substring(0, 10));
		row.setStopSellTime(match.getStopSellTime());
		row.setGame(match.getGameName());
		row.setMainTeam(match.getHostName());
		row.setGuestTeam(match.getGuestName());
		row.setMainLoseball(Integer.parseInt(match.getLetScore().replace("+", "")));
		row.setMatchID(String.valueOf(match.getId()));
		row.setSechemID(String.valueOf(match.getId()));
		row.setIsuseName(match.getIssueName());
		JSONObject odds = new JSONObject(match.getBetSps());
		String[] result = odds.getString("4501").replace("[", "").replace("]", "").split(",");
		row.setWin(result[0].trim());
		row.setTie(result[1].trim());
		row.setLose(result[2].trim());
		row.setZjqSP(odds.optString("4502").replace("[", "").replace("]", ""));
		row.setBfSP(odds.optString("4504").replace("[", "").replace("]", ""));
		row.setBqcSP(odds.optString("4505").replace("[", "").replace("]", ""));
		// The Beijing rows keep their 上下单双 odds in spfSP, which their 胜平负 (win/tie/lose)
		// leaves unused.
		row.setSpfSP(odds.optString("4503").replace("[", "").replace("]", ""));
		row.setWinFlag("0");
		row.setTieFlag("0");
		row.setLoseFlag("0");
		row.setRq_win("0");
		row.setRq_tie("0");
		row.setRq_lose("0");
		row.setDt("0");
		row.setDgStopPlayIds("");
		row.setPlayTypeIsStop("");
		row.setSelectShow("请选择投注选项");
		row.setLotteryId(45);
		row.setInsertTime(match.getInsertTime());
		return row;
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.cancel();
		}
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		List rows = new ArrayList();
		try {
			for (Object match : Matchs.getMatchList(call.Result)) {
				rows.add(toRow((Matchs) match));
			}
		} catch (Exception e) {
			Toast.makeText(activity, "数据格式有误", Toast.LENGTH_SHORT).show();
			return;
		}
		Bjdc_main.allMatches = rows;
		activity.saveMatches();
		activity.filterList.clear();
		activity.buildGroups(rows);
		activity.refreshList();
	}
}
