package britenex.huodong;

import android.os.CountDownTimer;

/**
 * After a code is sent, counts the "get code" button down a minute before it may send again.
 */
class ProgressCallback extends CountDownTimer {

	private final Lqcj activity;

	ProgressCallback(Lqcj activity) {
		super(60000, 1000);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.getVerifButton.setEnabled(false);
		activity.getVerifButton.setText(millisUntilFinished / 1000 + "秒后重发");
	}

	@Override
	public void onFinish() {
		activity.getVerifButton.setEnabled(true);
		activity.getVerifButton.setText("获取验证码");
	}
}
