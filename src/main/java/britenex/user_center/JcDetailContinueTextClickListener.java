/*
 * A tap hands over to the activity's openLotteryPage; the 继续投注 button subclass inherits this, so
 * both entries act alike.
 */
package britenex.user_center;

import android.view.View;

/** 继续投注: the scheme's lottery screen. */
class JcDetailContinueTextClickListener implements View.OnClickListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailContinueTextClickListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openLotteryPage();
	}
}
