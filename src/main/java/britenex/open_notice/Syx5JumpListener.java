/*
 * Opens the 11x5 betting page for the current province, passing its lottery number, title and
 * chart code as the extras LotId, LotName and ChartCode.
 */
package britenex.open_notice;

import android.content.Intent;
import android.view.View;

import britenex.lotteryPage.Lot_11x5_mainActivity;

/** The "bet" button: the 11x5 betting page of the province's lottery. */
class Syx5JumpListener implements View.OnClickListener {

	private final Syx5_notice_classify activity;

	Syx5JumpListener(Syx5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Lot_11x5_mainActivity.class);
		// Passed as is, so an unsold province's 0 is sent here, whereas the trend screens get -1.
		intent.putExtra("LotId", activity.lotNumber);
		intent.putExtra("LotName", activity.lotTitle);
		intent.putExtra("ChartCode", activity.lotCode);
		activity.startActivity(intent);
	}
}
