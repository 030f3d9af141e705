package britenex.huodong;

import android.view.View;
import android.widget.Toast;

/**
 * "Get code": sends a code made here to the phone to bind and starts the resend countdown.
 */
class GetVerifListener implements View.OnClickListener {

	private final Lqcj activity;

	GetVerifListener(Lqcj activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.phoneNoEdit.getText().toString().trim().matches("1\\d{10}")) {
			Toast.makeText(activity, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.sendSms();
		activity.task = new ProgressCallback(activity);
		activity.task.start();
	}
}
