/*
 * Each tap starts the member centre's recharge activity from the bonus page without finishing the
 * bonus page.
 */
package britenex.huodong;

import android.content.Intent;
import android.view.View;

import britenex.user_center.Member_Recharge;

/**
 * "Recharge": opens the member centre's recharge screen.
 */
class CzClickListener implements View.OnClickListener {

	private final Lqcj activity;

	CzClickListener(Lqcj activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, Member_Recharge.class));
	}
}
