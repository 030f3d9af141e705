package britenex.user_center;

import android.view.View;

/** The Alipay top-up screen's return closes it. */
public class BackListenerPay implements View.OnClickListener {

	private final Member_payalipay activity;

	public BackListenerPay(Member_payalipay activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
