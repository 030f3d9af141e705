/*
 * Saves a screenshot of the scheme detail and opens ShareDialog with the file path and, once the
 * scheme is loaded, its lottery id.
 */
package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.dialog.ShareDialog;

/** Shares the scheme: a screenshot of the screen goes to the share sheet. */
class ZcRecordShareListener implements View.OnClickListener {

	private final Member_zcRecrodDetail activity;

	ZcRecordShareListener(Member_zcRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The screenshot is saved first, so imagePath names the new file when it is put into the
		// intent.
		activity.saveScreenshot();
		Intent intent = new Intent(activity, ShareDialog.class);
		intent.putExtra("filepath", activity.imagePath);
		// Before the details have loaded, the intent carries only the file path.
		if (activity.details != null) {
			intent.putExtra("str_LotId", activity.details.LotteryId);
		}
		activity.startActivity(intent);
	}
}
