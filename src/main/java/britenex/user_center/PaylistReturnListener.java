package britenex.user_center;

import android.view.View;

/** The recharge list's return closes it. */
public class PaylistReturnListener implements View.OnClickListener {

	private final Member_paylist activity;

	public PaylistReturnListener(Member_paylist activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
