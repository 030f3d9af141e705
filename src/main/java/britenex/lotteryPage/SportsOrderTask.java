package britenex.lotteryPage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.T_Users;
import britenex.android.login;
import britenex.hemai.HmdetailActivity;
import britenex.myClass.MyApplication;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Sends a sports slip's order to the backend: a bet ("Sports.Bet") or, from the slip's 合买, a
 * joint-buy scheme ("Hemai.Launch") that then opens in its scheme screen. Not signed in, it opens
 * the sign-in screen instead. The slip's progress dialog shows while the order runs.
 */
public class SportsOrderTask extends AsyncTask<Void, Void, AppCall> {

	final Activity screen;
	final boolean jointBuy;
	final int lotteryId;
	final String issue;
	final String content;
	final String money;
	public final ProgressDialog progress;
	Runnable onEnd;
	/** The screen to open after a bet went through, if any. */
	Intent after;

	public SportsOrderTask(Activity screen, boolean jointBuy, int lotteryId, String issue,
			String content, String money) {
		this.screen = screen;
		this.jointBuy = jointBuy;
		this.lotteryId = lotteryId;
		this.issue = issue;
		this.content = content;
		this.money = money;
		progress = new ProgressDialog(screen);
		progress.setMessage("正在提交,请稍后...");
	}

	/** Starts the order; false when it could not start (not signed in, nothing to pay). */
	public boolean start() {
		if (!MyApplication.loginFlag) {
			login.returnTarget = new WeakReference<Class>(screen.getClass());
			screen.startActivity(new Intent(screen, login.class));
			return false;
		}
		if (Double.parseDouble(money) <= 0) {
			Toast.makeText(screen, "请先选择投注内容", Toast.LENGTH_SHORT).show();
			return false;
		}
		progress.show();
		execute();
		return true;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter(jointBuy ? "Hemai.Launch" : "Sports.Bet", lotteryId, issue, content,
				Double.parseDouble(money));
	}

	@Override
	protected void onPostExecute(AppCall call) {
		progress.dismiss();
		if (onEnd != null) {
			onEnd.run();
		}
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(screen, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		if (jointBuy) {
			Map scheme = (Map) call.Result;
			T_Users.setBalance(((Number) scheme.get("Balance")).doubleValue());
			Toast.makeText(screen, "合买发起成功", Toast.LENGTH_SHORT).show();
			// The pools' schemes go by their issue; the jingcai ones by the scheme.
			Intent intent = new Intent(screen, lotteryId == 74 || lotteryId == 75 ? Zhhm_detailActivity.class
					: HmdetailActivity.class);
			intent.putExtra("issueSection", issue);
			intent.putExtra("id", ((Number) scheme.get("Id")).intValue());
			intent.putExtra("LotteryId", lotteryId);
			screen.startActivity(intent);
		} else {
			T_Users.setBalance(((Number) call.Result).doubleValue());
			Toast.makeText(screen, "投注成功", Toast.LENGTH_SHORT).show();
			if (after != null) {
				screen.startActivity(after);
			}
		}
		screen.finish();
	}
}
