/*
 * Shows a progress dialog, posts the scheme request for the issue in the background, then turns
 * the reply into ZhhmInfo and fills the detail views. The info is also kept on the screen, which
 * ZhhmBuyListener needs before it will buy.
 */
package britenex.lotteryPage;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.ZhhmInfo;

import com.google.gson.Gson;

import java.text.DecimalFormat;

/**
 * Loads the joint-buy scheme of the issue the screen was opened with (issueSection) and shows its
 * initiator, lottery, progress, money, shares, commission and content.
 */
public class ZhhmIssueTask extends AsyncTask<Void, Void, AppCall> {

	private final Zhhm_detailActivity activity;

	public ZhhmIssueTask(Zhhm_detailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在获取，请稍后...");
		activity.progressDialog.show();
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		// issueSection is the extra SportsOrderTask sets when it opens this screen after launching
		// a scheme.
		return AppCall.PostCenter("Hemai.IssueScheme", activity.getIntent().getStringExtra("issueSection"));
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		// Result is serialized back to JSON and read into ZhhmInfo, so the generic reply gets
		// typed fields.
		ZhhmInfo info = new Gson().fromJson(new Gson().toJson(call.Result), ZhhmInfo.class);
		// Stored before the views are filled, so a buy can go through once this load ends.
		activity.infoModel = info;
		double shareMoney = Double.parseDouble(info.ShareMoney);
		int bought = Integer.parseInt(info.CountShare);
		int left = Integer.parseInt(info.RemainingShare);
		activity.initiatorView.setText(info.Name);
		activity.lotNameView.setText(activity.getLotteryName(Integer.parseInt(info.LotId)));
		activity.progressView.setText(info.Progress);
		DecimalFormat money = new DecimalFormat("#0.##");
		// Total money is all shares times the share price: 30 bought plus 70 left at 2 gives 200元.
		// #0.## drops zero decimals, so 200.0 shows as 200.
		activity.totalMoneyView.setText(money.format((bought + left) * shareMoney) + "元");
		// This line shows the bought share count, not money.
		activity.joinedMoneyView.setText(bought + "份");
		// Only the shares still left are priced: 70 left at 2 gives 140元.
		activity.remainingMoneyView.setText(money.format(left * shareMoney) + "元");
		activity.bettedMoneyView.setText(info.AssureMoney + "元");
		activity.commissionView.setText(info.BonusScale);
		activity.lotContentView.setText(info.lotContent);
	}
}
