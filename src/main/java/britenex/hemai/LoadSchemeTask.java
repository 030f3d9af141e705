/*
 * Fetches the scheme for the activity's id off the UI thread. Back on the UI thread it dismisses
 * the activity's progress dialog, stores the parsed scheme and order number on the activity, and
 * fills its text views. showMatches is the hook a subclass overrides to show match rows.
 */
package britenex.hemai;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.SchemeDetails;

import com.google.gson.Gson;

import java.text.DecimalFormat;

/**
 * Loads a joint-buy scheme (number lotteries) and shows its initiator, progress, money, shares
 * left, commission and content.
 */
public class LoadSchemeTask extends AsyncTask<Void, Void, AppCall> {

	final HmdetailActivity activity;

	public LoadSchemeTask(HmdetailActivity activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(Void... params) {
		return AppCall.PostCenter("Hemai.Detail", activity.id);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		// A null call means no reply came back; a non-empty Error is shown as it stands. In both
		// cases the screen keeps its old values.
		if (call == null || !"".equals(call.Error)) {
			Toast.makeText(activity, call == null ? "网络异常" : call.Error, Toast.LENGTH_SHORT).show();
			return;
		}
		// The result is turned back into JSON so it can be read here as SchemeDetails and read
		// again by a subclass for its match array.
		String json = new Gson().toJson(call.Result);
		SchemeDetails scheme = new Gson().fromJson(json, SchemeDetails.class);
		activity.schemeDetails = scheme;
		activity.orderNo = String.valueOf(scheme.Id);
		activity.fqrView.setText(scheme.InitUserName);
		activity.lotNameView.setText(scheme.LotteryName);
		activity.issueNameView.setText(scheme.IssueName);
		activity.jdView.setText(Math.round(scheme.Schedule) + "%");
		DecimalFormat money = new DecimalFormat("#0.##");
		activity.totalMoneyView.setText(money.format(scheme.BetMoney) + "元");
		activity.hasShalView.setText(scheme.BuyedShare + "份");
		// Money left to buy is unsold shares times the price per share: 30 shares left at 2.5 each
		// shows "75元", because "#0.##" drops a zero fraction.
		activity.shalMoneyView.setText(money.format((scheme.ShareCount - scheme.BuyedShare) * scheme.ShareMoney) + "元");
		activity.bdMoneyView.setText(scheme.AssureMoney + "元");
		activity.yjView.setText(scheme.InitUserCopyBonus);
		activity.lotContentView.setText(scheme.PlayTypeName + " " + scheme.BetTimes + "倍\n" + scheme.BetSimples);
		showMatches(json);
	}

	/** Number lotteries show no match rows. */
	void showMatches(String json) {
		activity.jcLine.setVisibility(View.GONE);
		activity.listView.setVisibility(View.GONE);
	}
}
