package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.dialog.ShareDialog;

/** Shares the scheme: a screenshot of the screen goes to the share sheet. */
class JcDetailShareClickListener implements View.OnClickListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailShareClickListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saveScreenshot();
		Intent intent = new Intent(activity, ShareDialog.class);
		intent.putExtra("filepath", activity.screenshotPath);
		intent.putExtra("str_LotId", Integer.parseInt(activity.lotteryType));
		activity.startActivity(intent);
	}
}
