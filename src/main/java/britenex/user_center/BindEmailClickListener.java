/*
 * Handles the email-binding form's clicks by view id. Both the code button and the commit button
 * check the trimmed address with BindEmailFocusListener.isEmail before anything is sent. Commit
 * also requires a non-blank code. Sending goes through call, which runs a BackendTask and reports
 * the outcome as a toast. The change button swaps the bound view for the entry view, background
 * taps hide the keyboard, and any other id closes the activity.
 */
package britenex.user_center;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Email form: the code button mails a code to the address; commit binds address and code at the
 * backend; change opens the form again; a tap on the background puts the keyboard away; the
 * title's return closes the form.
 */
public class BindEmailClickListener implements View.OnClickListener {

	private final Member_BindEmail activity;

	public BindEmailClickListener(Member_BindEmail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both fields are read and trimmed on every click, including clicks that ignore them.
		final String email = activity.emailEdit.getText().toString().trim();
		final String code = activity.authEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.member_bindemail_btn_auth:
			if (!BindEmailFocusListener.isEmail(email)) {
				Toast.makeText(activity, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
			} else {
				call("Bind.EmailCode", "验证码已发送至邮箱", email);
			}
			break;
		case R.id.member_bindemail_btn_commit:
			if (!BindEmailFocusListener.isEmail(email)) {
				Toast.makeText(activity, "请输入正确的邮箱地址", Toast.LENGTH_SHORT).show();
			} else if (code.length() == 0) {
				Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else {
				call("Bind.Email", "绑定成功", email, code);
			}
			break;
		case R.id.member_bindemail_btn_Alert:
			activity.boundLayout.setVisibility(View.GONE);
			activity.alertLayout.setVisibility(View.VISIBLE);
			break;
		case R.id.member_bindemail_layout_content:
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		default:
			activity.finish();
		}
	}

	/**
	 * Shows a progress dialog stored on the activity, then runs method on the backend with
	 * arguments. Both outcomes dismiss that dialog before the toast.
	 */
	private void call(String method, final String done, final Object... arguments) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交,请稍后...");
		activity.progressDialog.show();
		new BackendTask(method) {
			@Override
			Object[] arguments() {
				return arguments;
			}

			@Override
			void onSuccess(Object result) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, done, Toast.LENGTH_SHORT).show();
				// Only the two-argument Bind.Email call stores the returned user and reloads the
				// email state. Bind.EmailCode passes only the address and just shows its toast.
				if (arguments.length > 1) {
					keepUser(result);
					activity.loadEmailState();
				}
			}

			@Override
			void onFault(String error) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
		}.execute("");
	}
}
