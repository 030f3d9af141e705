/*
 * Asks for confirmation before anything is deleted; only the 确定 button starts ClearTask, which
 * posts Member.ClearStationMsgs off the main thread. On success the activity's message list and
 * total count are emptied, the adapter is given the empty list and the empty layout is shown. On
 * failure nothing local changes and only a toast reports the error.
 */
package britenex.user_center;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;

/** 清空: after a confirmation, deletes all the user's messages in the backend and the list. */
class ClearStationMsgClickListener implements View.OnClickListener {

	private final Member_StationMsg activity;

	ClearStationMsgClickListener(Member_StationMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setMessage("确定清空所有站内信？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new ClearTask().execute();
					}
				}).setNegativeButton("取消", null).show();
	}

	class ClearTask extends AsyncTask<Void, Void, AppCall> {

		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Member.ClearStationMsgs");
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// A null call is reported as a network failure; a non-empty Error is the backend's own
			// message and is shown as it is.
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			// The local list is emptied only after the backend reports success, so a failed call
			// leaves the shown messages in place.
			activity.messages.clear();
			activity.totalCount = 0;
			activity.messageAdapter.setItems(activity.messages);
			activity.emptyLayout.setVisibility(View.VISIBLE);
		}
	}
}
