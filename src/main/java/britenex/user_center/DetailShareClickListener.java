/*
 * Calls saveScreenshot, then opens ShareDialog with the activity's screenshotPath as the filepath
 * extra. The lottery id is added only once schemeDetails has loaded, so a share made before the
 * load finishes carries no str_LotId.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.dialog.ShareDialog;

/** Shares the scheme: a screenshot of the screen goes to the share sheet. */
class DetailShareClickListener implements View.OnClickListener {

	private final Member_GpcBetRecrodDetail activity;

	DetailShareClickListener(Member_GpcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveScreenshot();
		Intent intent = new Intent(activity, ShareDialog.class);
		intent.putExtra("filepath", activity.screenshotPath);
		if (activity.schemeDetails != null) {
			intent.putExtra("str_LotId", activity.schemeDetails.LotteryId);
		}
		activity.startActivity(intent);
	}
}
