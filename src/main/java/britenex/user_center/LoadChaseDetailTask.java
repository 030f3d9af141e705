/*
 * Posts Member.ChaseDetail for chaseTaskId and dismisses the progress dialog. On success it stores
 * the parsed ChaseTask and its ChaseCount on the activity, then writes the lottery, state, plan
 * number and stop rules into their views.
 */
package britenex.user_center;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.ChaseTask;

import com.google.gson.Gson;

/** Loads the chase plan: lottery, state, number and when it stops. */
class LoadChaseDetailTask extends AsyncTask<Void, Void, AppCall> {

	private final Member_chase_detail activity;

	LoadChaseDetailTask(Member_chase_detail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Member.ChaseDetail", activity.chaseTaskId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		ChaseTask task = new Gson().fromJson(new Gson().toJson(call.Result), ChaseTask.class);
		activity.chaseTask = task;
		activity.chaseCount = task.ChaseCount;
		activity.lotteryNameText.setText(task.LotteryName + " " + task.PlayTypeName);
		// A plan counts as finished once done and cancelled issues together reach the planned
		// count. For example, 7 done plus 3 cancelled of 10 shows 已完成, while 6 done of 10 shows
		// 进行中（已追6/10期）.
		if (task.FinishCount + task.QuashCount >= task.ChaseCount) {
			activity.chaseStateText.setText("已完成（完成" + task.FinishCount + "期，撤单" + task.QuashCount + "期）");
		} else {
			activity.chaseStateText.setText("进行中（已追" + task.FinishCount + "/" + task.ChaseCount + "期）");
		}
		activity.schemeNoText.setText(activity.chaseTaskId + "");
		// StopAtWin indexes this table; a value outside 0 to 2 adds no suffix, so only the 中奖后
		// part is shown.
		String[] stops = { "不盈利都停追", "盈利后停追", "不停追" };
		activity.stopWinText.setText((task.StopAtOpen ? "中奖后停追" : "中奖后继续")
				+ (task.StopAtWin >= 0 && task.StopAtWin < stops.length ? "，" + stops[task.StopAtWin] : ""));
	}
}
