/*
 * One listener serves both the commit button and the title's return: any view other than
 * member_drawing_btn_commit just finishes the activity. A commit must pass validateWithdraw; then
 * a progress dialog is shown and a Withdraw.Bank BackendTask sends the amount and the real name.
 * Success dismisses the dialog, passes the result to keepBalance and closes the screen, while a
 * fault dismisses it and shows the error.
 */
package britenex.user_center;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Bank withdrawal: commit checks the form and asks the backend to pay the amount out to the
 * bound card; the title's return closes the screen.
 */
public class ClickListenerCommit implements View.OnClickListener {

	private final Member_drawing activity;

	public ClickListenerCommit(Member_drawing activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() != R.id.member_drawing_btn_commit) {
			activity.finish();
			return;
		}
		if (!activity.validateWithdraw()) {
			return;
		}
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交,请稍后...");
		activity.progressDialog.show();
		new BackendTask("Withdraw.Bank") {
			@Override
			Object[] arguments() {
				return new Object[] { activity.drawMoneyEdit.getText().toString(),
						activity.realNameEdit.getText().toString() };
			}

			@Override
			void onSuccess(Object result) {
				activity.progressDialog.dismiss();
				keepBalance(result);
				Toast.makeText(activity, "提款申请已提交", Toast.LENGTH_SHORT).show();
				activity.finish();
			}

			@Override
			void onFault(String error) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
		}.execute("");
	}
}
