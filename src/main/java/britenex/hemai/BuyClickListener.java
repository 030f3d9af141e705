/*
 * Checks the typed share count against the loaded scheme and sends a user who is not signed in to
 * login, with this screen as the return target. Otherwise the buy is posted on a background task.
 * On success the new balance is stored, the field is cleared and the scheme reloads through the
 * loader that fits its lottery id.
 */
package britenex.hemai;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.T_Users;
import britenex.android.login;
import britenex.myClass.MyApplication;

import java.lang.ref.WeakReference;

/**
 * 立即参与 of the joint-buy scheme screen: buys the entered shares, at most those left; the
 * backend checks them again with the balance. The scheme then loads again.
 */
public class BuyClickListener implements View.OnClickListener {

	private final HmdetailActivity activity;

	public BuyClickListener(HmdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String text = activity.rgShaleEdit.getText().toString().trim();
		// An empty field becomes 0, which the shares < 1 branch below reports.
		int shares = text.isEmpty() ? 0 : Integer.parseInt(text);
		if (activity.schemeDetails == null) {
			return;
		}
		// With ShareCount 100 and BuyedShare 70, left is 30, so entering 31 is refused.
		int left = activity.schemeDetails.ShareCount - activity.schemeDetails.BuyedShare;
		if (shares < 1) {
			Toast.makeText(activity, "请输入认购份数", Toast.LENGTH_SHORT).show();
		} else if (shares > left) {
			Toast.makeText(activity, "认购份数不能超过剩余份数(" + left + "份)", Toast.LENGTH_SHORT).show();
		} else if (!MyApplication.loginFlag) {
			login.returnTarget = new WeakReference<Class>(HmdetailActivity.class);
			activity.startActivity(new Intent(activity, login.class));
		} else {
			new BuyTask().execute(shares);
		}
	}

	class BuyTask extends AsyncTask<Integer, Void, AppCall> {
		@Override
		protected AppCall doInBackground(Integer... params) {
			return AppCall.PostCenter("Hemai.Buy", activity.id, params[0]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			if (call == null || !"".equals(call.Error)) {
				Toast.makeText(activity, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
				return;
			}
			// The backend's result is taken as the buyer's new balance.
			T_Users.setBalance(((Number) call.Result).doubleValue());
			Toast.makeText(activity, "认购成功", Toast.LENGTH_SHORT).show();
			activity.rgShaleEdit.setText("");
			// Ids 72, 73 and 45 reload through LoadJcSchemeTask, which also rebuilds the match
			// list; any other id reloads through LoadSchemeTask.
			int lotteryId = activity.getIntent().getIntExtra("LotteryId", 0);
			(lotteryId == 72 || lotteryId == 73 || lotteryId == 45 ? new LoadJcSchemeTask(activity)
					: new LoadSchemeTask(activity)).execute();
		}
	}
}
