package britenex.user_center;

import android.view.View;

/** The voucher screen's return closes it. */
public class CardReturnClickListener implements View.OnClickListener {

	private final Member_Card_recharge activity;

	public CardReturnClickListener(Member_Card_recharge activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
