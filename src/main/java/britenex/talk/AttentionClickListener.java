/*
 * With no signed-in user, opens the sign-in screen. Otherwise it sends the opposite of the current
 * follow state, where getIsAt 0 means not followed, and disables the button until the answer
 * arrives. On success it stores the follow flag and the fan count from the result, and
 * LoadUserTask redraws the counts. On failure a toast shows and nothing else changes.
 */
package britenex.talk;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.android.login;

/**
 * Follows the user, or stops following them (signed in only).
 */
class AttentionClickListener implements View.OnClickListener {

	private final TalkCenter activity;

	AttentionClickListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (Const.UserId == null || "".equals(Const.UserId)) {
			// No target: signing in finishes and this centre shows again.
			login.returnTarget = null;
			activity.startActivity(new Intent(activity, login.class));
			return;
		}
		// follow is captured once, so onPostExecute stores the same state that was sent to the
		// backend.
		final boolean follow = activity.centerInfo.getIsAt() == 0;
		activity.attentionButton.setClickable(false);
		new AsyncTask<Void, Void, AppCall>() {
			@Override
			protected AppCall doInBackground(Void... params) {
				return AppCall.PostCenter("Talk.Follow", activity.userCode, follow);
			}

			@Override
			protected void onPostExecute(AppCall call) {
				activity.attentionButton.setClickable(true);
				if (call == null || !"".equals(call.Error)) {
					Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
					return;
				}
				activity.centerInfo.setIsAt(follow ? 1 : 0);
				activity.centerInfo.setFansCount(((Number) call.Result).intValue());
				LoadUserTask.showCounts(activity);
			}
		}.execute();
	}
}
