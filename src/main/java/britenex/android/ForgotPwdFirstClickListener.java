/*
 * Serves every clickable view of the first recovery step, choosing by view id. Commit checks the
 * name and picture code locally, shows a progress dialog and runs CheckTask off the main thread.
 * CheckTask closes the dialog and, on success, carries the account's user name, mobile and email
 * to ForgotPwdTwo, then closes this screen. A rejected check reloads the picture so the next try
 * uses a fresh code.
 */
package britenex.android;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import britenex.Model.AppCall;
import britenex.tc.R;
import britenex.util.ImageLoaderUtil;

import java.util.Map;

/**
 * Step 1 of password recovery: commit checks the name and the picture code and moves on with the
 * phone and email that the account has bound; the picture reloads the code; a tap on the page
 * hides the keyboard; return closes.
 */
class ForgotPwdFirstClickListener implements View.OnClickListener {

	private final ForgotPwdFirst activity;

	ForgotPwdFirstClickListener(ForgotPwdFirst activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Any id not listed falls to default, so taps on the page background or other views wired
		// to this listener only hide the keyboard.
		switch (v.getId()) {
		case R.id.forgotpws_first_btn_commit:
			commit();
			break;
		case R.id.forgetpwd_img_VerificationCode:
			ImageLoaderUtil.loadVerificationCode(activity.codeImage);
			break;
		case R.id.top_pay_return:
			activity.finish();
			break;
		default:
			activity.inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		}
	}

	private void commit() {
		if (!activity.isNameValid()) {
			activity.nameEdit.startAnimation(activity.shakeAnimation);
			Toast.makeText(activity, "请输入用户名", Toast.LENGTH_SHORT).show();
			return;
		}
		// Trimmed, so a code of only spaces counts as empty and is refused.
		String code = activity.codeEdit.getText().toString().trim();
		if ("".equals(code)) {
			activity.codeEdit.startAnimation(activity.shakeAnimation);
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		// Kept on the activity so onPostExecute can dismiss it; it must be set before the task
		// starts.
		activity.progressDialog = ProgressDialog.show(activity, null, "请稍候...");
		new CheckTask().execute(activity.nameEdit.getText().toString().trim(), code);
	}

	class CheckTask extends AsyncTask<String, Void, AppCall> {

		@Override
		protected AppCall doInBackground(String... params) {
			return AppCall.PostCenter("User.FindPwdCheck", params[0], params[1]);
		}

		@Override
		protected void onPostExecute(AppCall call) {
			activity.progressDialog.dismiss();
			if (call == null) {
				Toast.makeText(activity, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
				return;
			}
			// An empty Error string means success; any other text is shown to the user as it came.
			if (!"".equals(call.Error)) {
				Toast.makeText(activity, call.Error, Toast.LENGTH_SHORT).show();
				ImageLoaderUtil.loadVerificationCode(activity.codeImage);
				return;
			}
			// Result is read as a Map; String.valueOf turns a missing key into the text "null"
			// instead of throwing.
			Map<?, ?> bound = (Map<?, ?>) call.Result;
			Intent intent = new Intent(activity, ForgotPwdTwo.class);
			intent.putExtra("UserName", String.valueOf(bound.get("UserName")));
			intent.putExtra("phone", String.valueOf(bound.get("Mobile")));
			intent.putExtra("email", String.valueOf(bound.get("Email")));
			activity.startActivity(intent);
			// Finishing here means leaving step two doesn't land back on this form.
			activity.finish();
		}
	}
}
