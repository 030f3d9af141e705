/*
 * Redeems a voucher code. An empty field shakes and shows a toast without calling the backend.
 * Otherwise a progress dialog is shown and Recharge.Card runs with the trimmed code. Success
 * stores the new balance and shows the credited amount in the activity's alert; failure shows the
 * backend error there instead.
 */
package britenex.user_center;

import android.app.ProgressDialog;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import britenex.tc.R;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * Redeems the voucher code typed: the backend checks it and credits its value; the answer is
 * shown in the screen's alert.
 */
public class CardCommitClickListener implements View.OnClickListener {

	static final String DONE = "充值成功";

	private final Member_Card_recharge activity;

	public CardCommitClickListener(Member_Card_recharge activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		final String code = activity.cardEdit.getText().toString().trim();
		// The code is trimmed first, so a field holding only spaces counts as empty.
		if (code.length() == 0) {
			activity.shakeAnimation = AnimationUtils.loadAnimation(activity, R.anim.edit_shake);
			activity.cardEdit.startAnimation(activity.shakeAnimation);
			Toast.makeText(activity, "请输入购彩券密码", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交,请稍后...");
		activity.progressDialog.show();
		new BackendTask("Recharge.Card") {
			@Override
			Object[] arguments() {
				return new Object[] { code };
			}

			@Override
			void onSuccess(Object result) {
				activity.progressDialog.dismiss();
				keepBalance(result);
				// Money is formatted with at most two decimals and no trailing zeros, so 50.0
				// shows as 50 and 12.5 as 12.5.
				activity.showAlert(DONE + "，充值金额"
						+ new DecimalFormat("0.##").format(((Map) result).get("Money")) + "元");
			}

			@Override
			void onFault(String error) {
				activity.progressDialog.dismiss();
				activity.showAlert(error);
			}
		}.execute("");
	}
}
