/*
 * Posts the reward for the current post with the amount parsed in TalkDetailClickListener, then
 * updates the signed-in user's reward total and balance. On success the reply box leaves reward
 * state (0) and clears. On failure the state and the text stay as they were.
 */
package britenex.talk;

import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.myClass.MyApplication;

/**
 * Rewards the post's author with rewardAmount; the backend moves the money and gives the new
 * balance.
 */
class RewardTask extends AsyncTask<String, Void, AppCall> {

	private final TalkDetail activity;

	RewardTask(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Talk.Reward", activity.talkId, activity.rewardAmount);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		MyApplication.userInfo.RewardMoney += activity.rewardAmount;
		// The backend's result is read as a number: the new balance.
		MyApplication.userInfo.Balance = ((Number) call.Result).doubleValue();
		Const.REPLY_INPUT_STATE = 0;
		activity.replyEdit.setText("");
		activity.replyEdit.setHint("");
		Toast.makeText(activity, "打赏成功", Toast.LENGTH_SHORT).show();
	}
}
