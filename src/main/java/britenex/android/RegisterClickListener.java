/*
 * Serves the phone registration screen by view id. Commit checks its fields in a fixed order and,
 * when all pass, hands phone and both passwords to Regiest_verify and finishes; the treaty link
 * opens RegisterTreaty; the name tab only shows a toast; every other id closes the screen.
 */
package britenex.android;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import britenex.tc.R;

/**
 * Phone registration: commit checks the phone, the two passwords and the agreement tick and moves
 * on to the code step; the agreement link opens the agreement; return closes.
 */
class RegisterClickListener implements View.OnClickListener {

	private final Regiest_Phone activity;

	RegisterClickListener(Regiest_Phone activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_btn_commit:
			commit();
			break;
		case R.id.register_txt_treaty_p:
			activity.startActivity(new Intent(activity, RegisterTreaty.class));
			break;
		case R.id.top_regist_name:
			Toast.makeText(activity, "暂未开放", Toast.LENGTH_SHORT).show();
			break;
		default:
			activity.finish();
			break;
		}
	}

	private void commit() {
		String phone = activity.reg_edit_phonenum.getText().toString().trim();
		String password1 = activity.reg_edit_pwd.getText().toString();
		String password2 = activity.reg_edit_pwd1.getText().toString();
		String error = null;
		// Checks run in order and only the first failure is shown; a valid phone with a
		// 5-character password shows the length message even when the box is unticked.
		if (!phone.matches("1\\d{10}")) {
			error = "请输入正确的手机号";
		} else if (password1.length() < 6 || password1.length() > 16) {
			error = "密码长度为6-16位";
		} else if (!password1.equals(password2)) {
			error = "两次输入密码不一致";
		} else if (!activity.register_chk.isChecked()) {
			error = "请阅读并同意注册协议";
		}
		if (error != null) {
			Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent(activity, Regiest_verify.class);
		intent.putExtra("PhoneNo", phone);
		intent.putExtra("password1", password1);
		intent.putExtra("password2", password2);
		activity.startActivity(intent);
		// Finished so leaving the code step doesn't land back on this form.
		activity.finish();
	}
}
