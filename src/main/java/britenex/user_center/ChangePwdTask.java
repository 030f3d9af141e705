/*
 * A BackendTask for User.ChangePwd. Both outcomes dismiss the activity's progress dialog and save
 * the message in activity.text. Success shows a toast and closes the form; failure shows the error
 * and keeps the form open.
 */
package britenex.user_center;

import android.widget.Toast;

/**
 * Changes the signed-in user's password at the backend, which checks the old one first.
 */
public class ChangePwdTask extends BackendTask {

	private final Member_ChangePwd activity;

	public ChangePwdTask(Member_ChangePwd activity) {
		super("User.ChangePwd");
		this.activity = activity;
	}

	@Override
	Object[] arguments() {
		// The passwords are sent untrimmed, so typed spaces count.
		return new Object[] { activity.oldPwdEdit.getText().toString(),
				activity.newPwdEdit.getText().toString() };
	}

	@Override
	void onSuccess(Object result) {
		activity.progressDialog.dismiss();
		activity.text = "密码修改成功";
		Toast.makeText(activity, activity.text, Toast.LENGTH_SHORT).show();
		activity.finish();
	}

	@Override
	void onFault(String error) {
		activity.progressDialog.dismiss();
		activity.text = error;
		Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
	}
}
