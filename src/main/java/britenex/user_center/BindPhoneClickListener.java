/*
 * Drives the phone-binding form by view id. Both the code button and commit require the trimmed
 * number to be an 1 followed by ten more digits. The code request itself is left to the activity's
 * requestCode. Commit also needs a non-blank code, then bind shows a progress dialog and calls
 * Bind.Phone with number and code. On success it stores the returned user, sets bindState to 2,
 * stops the code countdown and clears the fields.
 */
package britenex.user_center;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Phone form: the code button sends a code to the number; commit binds number and code at the
 * backend; change opens the form again for another number; a tap on the background puts the
 * keyboard away; the title's return closes the form.
 */
public class BindPhoneClickListener implements View.OnClickListener {

	private final Member_BindPhone activity;

	public BindPhoneClickListener(Member_BindPhone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phone = activity.phoneEdit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.member_bindPhoneEmail_btn_auth:
			// Exactly eleven digits with a leading 1 pass; ten digits, spaces or a country prefix
			// fail.
			if (!phone.matches("1\\d{10}")) {
				Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			} else {
				activity.requestCode();
			}
			break;
		case R.id.member_bindPhoneEmail_btn_commit:
			if (!phone.matches("1\\d{10}")) {
				Toast.makeText(activity, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
			} else if (activity.authEdit.getText().toString().trim().length() == 0) {
				Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			} else {
				bind(phone, activity.authEdit.getText().toString().trim());
			}
			break;
		case R.id.bindphone_btn_change:
			// The change button sets bindState to 1 and clears the fields so another number can be
			// entered.
			activity.bindState = 1;
			activity.clearInputs();
			break;
		case R.id.member_bindPhoneEmail_layout_content:
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		default:
			activity.finish();
		}
	}

	private void bind(final String phone, final String code) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交,请稍后...");
		activity.progressDialog.show();
		new BackendTask("Bind.Phone") {
			@Override
			Object[] arguments() {
				return new Object[] { phone, code };
			}

			@Override
			void onSuccess(Object result) {
				activity.progressDialog.dismiss();
				keepUser(result);
				// Clears the static pendingPhone on Member_BindPhone once the bind has succeeded.
				Member_BindPhone.pendingPhone = "";
				activity.bindState = 2;
				// CountDownTimer.cancel does not run onFinish, so it is called directly to put the
				// code button in its finished state at once.
				if (activity.codeTimer != null) {
					activity.codeTimer.cancel();
					activity.codeTimer.onFinish();
				}
				Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
				activity.clearInputs();
			}

			@Override
			void onFault(String error) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			}
		}.execute("");
	}
}
