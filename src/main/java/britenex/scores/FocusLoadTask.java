/*
 * Makes two backend calls in order on a background thread, issues first and matches second, both
 * for the lottery at tabIds[selectedTab]; the matches call also passes selectedDateId. A failure
 * in either call stops the task with an error string. On the UI thread, the task copies the
 * results into the static LiveScore lists, picks the date from the first match when none was
 * chosen, updates the tab counts and refilters by TabClickListener.selectedStatus. The static
 * isRefreshing flag stays set while the task runs, so pull-to-refresh and the timed refresh skip
 * overlapping loads.
 */
package britenex.scores;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.LiveIssues;
import britenex.Model.Matchs;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONArray;

/**
 * Loads the chosen lottery's issues (or days) and the matches of the chosen one, the current one
 * when none is chosen yet, then shows them under the selected status tab with the tab counts.
 */
class FocusLoadTask extends AsyncTask<String, Void, String> {

	static final String ISSUES = "Live.Issues";
	static final String MATCHES = "Live.Matches";

	private final LiveScore activity;
	private List issues;
	private List loaded;

	FocusLoadTask(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(String... params) {
		LiveScore.isRefreshing = true;
		int lotteryId = activity.tabIds[LiveScore.selectedTab];
		try {
			AppCall issueCall = AppCall.PostCenter(ISSUES, lotteryId);
			// An empty Error means success. The string returned here becomes onPostExecute's
			// error, where an empty string means nothing failed.
			if (issueCall == null || !"".equals(issueCall.Error)) {
				return issueCall == null ? "加载失败" : issueCall.Error;
			}
			issues = LiveIssues.getIssue(new JSONArray(new Gson().toJson(issueCall.Result)));
			AppCall matchCall = AppCall.PostCenter(MATCHES, lotteryId, activity.selectedDateId);
			if (matchCall == null || !"".equals(matchCall.Error)) {
				return matchCall == null ? "加载失败" : matchCall.Error;
			}
			loaded = Matchs.getLive(new JSONArray(new Gson().toJson(matchCall.Result)));
			return "";
		} catch (Exception e) {
			e.printStackTrace();
			return "加载失败";
		}
	}

	@Override
	protected void onPostExecute(String error) {
		LiveScore.isRefreshing = false;
		activity.listView.stopRefreshData();
		activity.progressBar.setVisibility(View.GONE);
		if (!"".equals(error)) {
			activity.loadingText.setText(error);
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			return;
		}
		LiveScore.liveIssues.clear();
		LiveScore.liveIssues.addAll(issues);
		// With selectedDateId at 0, meaning nothing is chosen yet, the first loaded match's issue
		// name is looked up among the issues. If several names match, the last match wins; if none
		// matches, the id stays 0.
		if (activity.selectedDateId == 0 && loaded.size() > 0) {
			String current = ((Matchs) loaded.get(0)).getIssueName();
			for (Object issue : issues) {
				if (((LiveIssues) issue).getName().equals(current)) {
					activity.selectedDateId = ((LiveIssues) issue).getId();
				}
			}
		}
		activity.updateDateText();
		LiveScore.matches.clear();
		LiveScore.matches.addAll(loaded);
		showCounts(activity);
		activity.isLoaded = true;
		activity.scoresLayout.setVisibility(View.GONE);
		activity.listView.setVisibility(View.VISIBLE);
		activity.filterMatches(TabClickListener.selectedStatus);
	}

	/** The number of matches in all, not started, in play and finished. */
	static void showCounts(LiveScore activity) {
		// Four states, including the empty one, count as not started, and one state counts as
		// finished. Everything else is in play: for example, 20 matches with 8 not started and 5
		// finished give 7 in play.
		int notStarted = 0, finished = 0;
		for (Object each : LiveScore.matches) {
			String state = ((Matchs) each).MatchState;
			if (state.equals("未开") || state.equals("未") || state.equals("推迟") || state.equals("")) {
				notStarted++;
			} else if (state.equals("完")) {
				finished++;
			}
		}
		int all = LiveScore.matches.size();
		activity.matchCountView.setText("共" + all + "场");
		activity.allCountView.setText("(" + all + ")");
		activity.notStartedCountView.setText("(" + notStarted + ")");
		activity.inProgressCountView.setText("(" + (all - notStarted - finished) + ")");
		activity.finishedCountView.setText("(" + finished + ")");
	}
}
