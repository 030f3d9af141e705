/*
 * Posts Member.CancelChase with the given task id off the main thread. On the main thread it then
 * dismisses the activity's progress dialog and handles the result. A null call goes to
 * unreachable, a non-empty Error is shown as a toast, and success reloads both the chase detail
 * and its bets.
 */
package britenex.user_center;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;

/**
 * Cancels the chase plan in the backend, then reloads the detail. When the backend cannot be
 * reached it offers one retry (CancelChaseRetryTask).
 */
class CancelChaseTask extends AsyncTask<Integer, Void, AppCall> {

	final Member_chase_detail activity;

	CancelChaseTask(Member_chase_detail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Integer... params) {
		return AppCall.PostCenter("Member.CancelChase", params[0]);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null) {
			unreachable();
			return;
		}
		// An empty Error string means the cancel succeeded.
		if (!"".equals(call.Error)) {
			Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, "撤单成功", Toast.LENGTH_SHORT).show();
		new LoadChaseDetailTask(activity).execute();
		new LoadChaseBetsTask(activity).execute();
	}

	/**
	 * Subclasses override this; here it offers one retry dialog.
	 */
	void unreachable() {
		new AlertDialog.Builder(activity).setMessage("撤单失败，是否重试？")
				.setPositiveButton("重试", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Retrying goes through the activity's cancelChaseRetry with its current
						// chaseTaskId.
						activity.cancelChaseRetry(activity.chaseTaskId);
					}
				}).setNegativeButton("取消", null).show();
	}
}
