package britenex.user_center;

import android.content.Intent;
import android.view.View;

import britenex.dialog.ShareDialog;

/** Shares the chase plan: a screenshot of the screen goes to the share sheet. */
class SharePlanClickListener implements View.OnClickListener {

	private final Member_chase_detail activity;

	SharePlanClickListener(Member_chase_detail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.captureScreen();
		Intent intent = new Intent(activity, ShareDialog.class);
		intent.putExtra("filepath", activity.screenshotPath);
		activity.startActivity(intent);
	}
}
