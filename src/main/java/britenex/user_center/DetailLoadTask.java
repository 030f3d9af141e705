/*
 * Fetches Member.SchemeDetails for the activity's schemeId off the main thread and fills the
 * detail screen from the result. The progress dialog is dismissed before anything else. On failure
 * the error text is kept in activity.message and toasted. On success the parsed SchemeDetails is
 * stored on the activity and the common fields are set, plus the joint panel for a joint scheme;
 * status is set last to OpenStatus.
 */
package britenex.user_center;

import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.Model.SchemeDetails;
import britenex.helper.StatusTextHelper;

import com.google.gson.Gson;

/** Loads the number-lottery scheme and shows it; a won scheme may then be shared. */
class DetailLoadTask extends AsyncTask<String, Void, AppCall> {

	private final Member_GpcBetRecrodDetail activity;

	DetailLoadTask(Member_GpcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	protected AppCall doInBackground(String... params) {
		return AppCall.PostCenter("Member.SchemeDetails", activity.schemeId);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		activity.progressDialog.dismiss();
		if (call == null || !"".equals(call.Error)) {
			activity.message = call == null ? "网络异常，请稍后再试" : call.Error;
			Toast.makeText(activity, activity.message, Toast.LENGTH_SHORT).show();
			return;
		}
		// call.Result arrives as a generic object, so it is serialized back to JSON and parsed
		// into SchemeDetails with Gson.
		SchemeDetails d = new Gson().fromJson(new Gson().toJson(call.Result), SchemeDetails.class);
		activity.schemeDetails = d;
		// More than one share makes the scheme joint: a ShareCount of 1 shows 代购 and hides the
		// joint panel, while 5 shows 合买 and fills it.
		boolean joint = d.ShareCount > 1;
		activity.playText.setText(d.LotteryName + " " + d.PlayTypeName);
		activity.typeText.setText(joint ? "(合买)" : "(代购)");
		activity.buyMoneyText.setText(d.BetMoney + "元");
		// A QuashStatus above 0 wins over the draw result. Otherwise an OpenStatus equal to 2
		// shows the win or 未中奖, and any other value shows 等待开奖 in blue.
		if (d.QuashStatus > 0) {
			activity.prizeText.setText(StatusTextHelper.getQuashStatusText(d.QuashStatus));
			activity.prizeText.setTextColor(Color.GRAY);
		} else if (d.OpenStatus == 2) {
			// WinMoney is text: "0.00" shows 未中奖 in gray and hides the share button, while "12.5"
			// shows 12.5元 in red and shows the button.
			boolean won = Double.parseDouble(d.WinMoney) > 0;
			activity.prizeText.setText(won ? d.WinMoney + "元" : "未中奖");
			activity.prizeText.setTextColor(won ? Color.RED : Color.GRAY);
			activity.findViewById(britenex.tc.R.id.share_my_plan).setVisibility(won ? View.VISIBLE : View.GONE);
		} else {
			activity.prizeText.setText("等待开奖");
			activity.prizeText.setTextColor(Color.BLUE);
		}
		activity.schemeTimeText.setText(d.InitTime);
		activity.schemeStateText.setText(StatusTextHelper.getOpenStatusText(d.OpenStatus));
		activity.schemeIssueText.setText("第" + d.IssueName + "期");
		// Bets are separated by semicolons, and each becomes its own line; for example "01 02;03
		// 04" shows as two lines.
		activity.schemeLotNumText.setText(String.valueOf(d.BetSimples).replace(";", "\n"));
		activity.startTimeText.setText(d.InitTime);
		activity.winNoText.setText(d.OpenNumber == null || d.OpenNumber.isEmpty() ? "未开奖" : d.OpenNumber);
		activity.schemeNoText.setText(d.Id + "");
		activity.detailLayout.setVisibility(joint ? View.VISIBLE : View.GONE);
		if (joint) {
			activity.hmStateText.setText(d.Schedule + "%");
			activity.sponsorText.setText(d.InitUserName);
			activity.hmMoneyText.setText(d.BetMoney + "元");
			activity.hmPrizeText.setText(d.WinMoney);
			activity.hmShareText.setText(d.ShareCount + "份");
			activity.hmShareMoneyText.setText(d.ShareMoney + "元");
			activity.hmBdMoneyText.setText(d.AssureMoney + "元");
			activity.hmComText.setText(d.InitUserCopyBonus);
		}
		activity.status = d.OpenStatus;
	}
}
