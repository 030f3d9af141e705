/*
 * Shows a progress dialog and posts the claim call with no arguments. The reply either carries an
 * error, which is shown in a toast, or the new balance, which is written to T_Users and the
 * current user.
 */
package britenex.huodong;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.T_Users;
import britenex.myClass.MyApplication;

/**
 * "Claim": the backend grants the bonus to the balance once, to a user with ID card and phone bound.
 */
class LqcjClickListener implements View.OnClickListener {

	private final Lqcj activity;

	LqcjClickListener(Lqcj activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.progressDialog = ProgressDialog.show(activity, null, "正在领取...");
		new ClaimTask().execute();
	}

	class ClaimTask extends AsyncTask<Void, Void, AppCall> {

		@Override
		protected AppCall doInBackground(Void... params) {
			return AppCall.PostCenter("Activity.ClaimBonus");
		}

		@Override
		protected void onPostExecute(AppCall call) {
			activity.progressDialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			} else {
				// The result is stored as the balance itself, replacing the old value rather than
				// being added to it.
				double balance = ((Number) call.Result).doubleValue();
				T_Users.setBalance(balance);
				MyApplication.currentUser.Balance = balance;
				Toast.makeText(activity, "领取成功，彩金已存入账户", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
