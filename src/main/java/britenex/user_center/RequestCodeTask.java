package britenex.user_center;

import android.widget.Toast;

/**
 * Asks the backend to send a verification code to the phone number typed; the code button then
 * counts down.
 */
public class RequestCodeTask extends BackendTask {

	private final Member_BindPhone activity;

	public RequestCodeTask(Member_BindPhone activity) {
		super("Bind.PhoneCode");
		this.activity = activity;
	}

	@Override
	Object[] arguments() {
		Member_BindPhone.pendingPhone = activity.phoneEdit.getText().toString().trim();
		return new Object[] { Member_BindPhone.pendingPhone };
	}

	@Override
	void onSuccess(Object result) {
		Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show();
		activity.codeTimer = new CodeCountdownTimer(activity, 60000, 1000);
		activity.codeTimer.start();
	}

	@Override
	void onFault(String error) {
		Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
	}
}
