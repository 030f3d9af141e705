package britenex.user_center;

import android.os.CountDownTimer;

/**
 * After a code is sent, the code button counts down the seconds until another may be asked for.
 */
public class CodeCountdownTimer extends CountDownTimer {

	private final Member_BindPhone activity;

	public CodeCountdownTimer(Member_BindPhone activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.authButton.setEnabled(false);
		activity.authButton.setText(millisUntilFinished / 1000 + "秒后重新获取");
	}

	@Override
	public void onFinish() {
		activity.authButton.setEnabled(true);
		activity.authButton.setText("获取验证码");
	}
}
