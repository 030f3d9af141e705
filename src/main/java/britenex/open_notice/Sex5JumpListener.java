/*
 * Opens the 12x5 betting activity with no extras, so unlike the 11x5 jump it passes no province
 * lottery id or name.
 */
package britenex.open_notice;

import android.content.Intent;
import android.view.View;

import britenex.lotteryPage.Sex5_mian;

/** The "bet" button: the 12x5 betting page. */
class Sex5JumpListener implements View.OnClickListener {

	private final Sex5_notice_classify activity;

	Sex5JumpListener(Sex5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, Sex5_mian.class));
	}
}
