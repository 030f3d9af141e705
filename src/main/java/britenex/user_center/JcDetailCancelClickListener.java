/*
 * A tap opens a confirmation; only 确定 starts CancelTask, which posts Member.CancelScheme with the
 * scheme id off the main thread. On success a toast confirms the cancel, a new ProgressDialog is
 * put in loadingDialog and LoadSchemeDetailsTask reloads the scheme. On failure only the error is
 * toasted.
 */
package britenex.user_center;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;

/** 撤单: after a confirmation the backend cancels the scheme and gives its money back. */
class JcDetailCancelClickListener implements View.OnClickListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailCancelClickListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(activity).setMessage("确定撤销该方案？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new CancelTask().execute();
					}
				}).setNegativeButton("取消", null).show();
	}

	class CancelTask extends AsyncTask<Void, Void, AppCall> {

		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Member.CancelScheme", activity.schemeId);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			// A null call is reported as a network failure; in either failure case the scheme is
			// not reloaded.
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(activity, call == null ? "网络异常，请稍后再试" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(activity, "撤单成功", Toast.LENGTH_SHORT).show();
			activity.loadingDialog = new ProgressDialog(activity);
			new LoadSchemeDetailsTask(activity).execute("");
		}
	}
}
