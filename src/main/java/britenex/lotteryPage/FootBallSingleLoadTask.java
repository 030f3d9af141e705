package britenex.lotteryPage;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Matchs;

/**
 * Loads the football matches whose single pass is open from the backend, keeps them in the
 * single-match cache and shows them by day.
 */
public class FootBallSingleLoadTask extends AsyncTask<String, Void, AppCall> {

	private final FootBallSingle activity;

	public FootBallSingleLoadTask(FootBallSingle activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Match.List", 72);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
			activity.loadingDialog.dismiss();
		}
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.matches = Matchs.getMatchSingleList(call.Result);
		activity.saveMatches();
		activity.filterList.clear();
		FootBallSingle.matchGroups = Matchs.getSingledata(activity.matches, false);
		activity.refreshList();
	}
}
