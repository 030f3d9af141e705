/*
 * Serves both the commit button and the title's return; any other view finishes the activity. A
 * commit is rejected with a toast when the amount is empty, does not parse as a number or is above
 * T_Users.getBalance(). Otherwise a Withdraw.Alipay BackendTask sends the trimmed text. Success
 * writes the formatted keepBalance value to txt_Drawed_Amount, reloads the balance and clears the
 * field; a fault shows the error.
 */
package britenex.user_center;

import android.view.View;
import android.widget.Toast;

import britenex.Model.T_Users;
import britenex.tc.R;

/**
 * Alipay withdrawal: commit checks the amount against the balance and asks the backend to pay
 * it out to the user's Alipay account; the title's return closes the screen.
 */
public class DrawClickListener implements View.OnClickListener {

	private final MemberDraw_Alipay activity;

	public DrawClickListener(MemberDraw_Alipay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.member_alipaydrawing_btn_commit) {
			activity.finish();
			return;
		}
		final String amount = activity.edit_alipay_draw.getText().toString().trim();
		if (amount.length() == 0) {
			Toast.makeText(activity, "请输入提款金额", Toast.LENGTH_SHORT).show();
			return;
		}
		final double value;
		try {
			value = Double.parseDouble(amount);
		} catch (NumberFormatException e) {
			Toast.makeText(activity, "请输入有效的提款金额", Toast.LENGTH_SHORT).show();
			return;
		}
		// The check uses the locally held balance before any request, so 200 against a balance of
		// 150 stops here and no call is made.
		if (value > T_Users.getBalance()) {
			Toast.makeText(activity, "金额不足本次提款", Toast.LENGTH_SHORT).show();
			return;
		}
		new BackendTask("Withdraw.Alipay") {
			@Override
			Object[] arguments() {
				return new Object[] { amount };
			}

			@Override
			void onSuccess(Object result) {
				activity.txt_Drawed_Amount.setText(activity.decimalFormat.format(keepBalance(result)));
				activity.loadBalance();
				activity.edit_alipay_draw.setText("");
				Toast.makeText(activity, "提款申请已提交", Toast.LENGTH_SHORT).show();
			}

			@Override
			void onFault(String error) {
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
		}.execute("");
	}
}
