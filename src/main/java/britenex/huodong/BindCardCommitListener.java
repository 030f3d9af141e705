/*
 * Reads the name and ID card number, refuses empty fields, shows a progress dialog and posts both
 * on a background task. The task dismisses the dialog. On success it copies the values into
 * T_Users and into the application's current user, and only then does the page refresh its bind
 * state.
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
 * Binds the real name and ID card number to the signed-in user; the page then shows them bound.
 */
class BindCardCommitListener implements View.OnClickListener {

	private final Lqcj activity;

	BindCardCommitListener(Lqcj activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String name = activity.realNameEdit.getText().toString().trim();
		String card = activity.cardNoEdit.getText().toString().trim();
		if ("".equals(name) || "".equals(card)) {
			Toast.makeText(activity, "请输入真实姓名和身份证号", Toast.LENGTH_SHORT).show();
			return;
		}
		// The dialog is kept on the activity so the task's onPostExecute can dismiss it whatever
		// the outcome.
		activity.progressDialog = ProgressDialog.show(activity, null, "正在提交...");
		new BindTask().execute(name, card);
	}

	class BindTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("Bind.IdCard", params[0], params[1]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			activity.progressDialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
			} else if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
			} else {
				// The fields are read again when the reply arrives, so an edit made while the
				// request ran is the value that gets stored.
				T_Users.setRealityName(activity.realNameEdit.getText().toString().trim());
				T_Users.setIdCardNumber(activity.cardNoEdit.getText().toString().trim());
				MyApplication.currentUser.RealName = T_Users.getRealityName();
				MyApplication.currentUser.IdCard = T_Users.getIdCardNumber();
				activity.refreshBindState();
			}
		}
	}
}
