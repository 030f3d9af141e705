/*
 * Checks the amount typed into payMoneyEdit, shaking the field and toasting when it is rejected.
 * It then shows a progress dialog and runs a Recharge.AlipayOrder BackendTask with that amount.
 * The result's text goes to startPay; on a fault dismissProgress hides the dialog and the error is
 * toasted.
 */
package britenex.user_center;

import android.app.ProgressDialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Alipay top-up: checks the amount, has the backend make the signed order for it and hands the
 * order to Alipay.
 */
public class CommitPayListener implements View.OnClickListener {

	private final Member_payalipay activity;

	public CommitPayListener(Member_payalipay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String amount = activity.payMoneyEdit.getText().toString().trim();
		activity.shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.edit_shake);
		if (amount.length() == 0) {
			activity.payMoneyEdit.startAnimation(activity.shakeAnimation);
			Toast.makeText(activity, "请输入充值金额", Toast.LENGTH_SHORT).show();
			return;
		}
		// Digits with at most two decimals and a value of at least 1: "1" and "12.50" pass, while
		// "0.99", "1.234" and ".5" fail. The regex is checked first, so parseDouble only ever sees
		// well-formed text.
		if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) < 1) {
			activity.payMoneyEdit.startAnimation(activity.shakeAnimation);
			Toast.makeText(activity, "充值金额不得少于1元", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交,请稍后...");
		activity.progressDialog.show();
		new BackendTask("Recharge.AlipayOrder") {
			@Override
			Object[] arguments() {
				return new Object[] { amount };
			}

			@Override
			void onSuccess(Object result) {
				activity.startPay(result.toString());
			}

			@Override
			void onFault(String error) {
				activity.dismissProgress();
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
		}.execute("");
	}
}
