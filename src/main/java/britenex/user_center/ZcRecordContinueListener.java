/*
 * Opens the betting screen for the scheme's lottery once the scheme details have loaded.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.lotteryPage.rx9c_main;
import britenex.lotteryPage.zcsf_main;

/** 继续投注: the football-pools screen of the scheme's lottery (74 胜负彩, 75 任选九场). */
class ZcRecordContinueListener implements View.OnClickListener {

	private final Member_zcRecrodDetail activity;

	ZcRecordContinueListener(Member_zcRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// details stays null until ZcRecordLoadTask finishes, so taps before then do nothing.
		if (activity.details == null) {
			return;
		}
		// Any LotteryId other than 75 opens zcsf_main.
		Class screen = activity.details.LotteryId == 75 ? rx9c_main.class : zcsf_main.class;
		activity.startActivity(new Intent(activity, screen));
	}
}
