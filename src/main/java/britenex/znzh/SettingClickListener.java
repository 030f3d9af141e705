/*
 * Opens ZnzhSettingActivity and hands it the chase's play name, money per bonus, multiple, play
 * money and current issue name as extras.
 */
package britenex.znzh;

import android.content.Intent;
import android.view.View;

/** The settings button of the smart chase: opens the plan settings for its play. */
class SettingClickListener implements View.OnClickListener {

	private final ZnzhActivity activity;

	SettingClickListener(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ZnzhSettingActivity.class);
		intent.putExtra("playName", activity.playName);
		intent.putExtra("oneBounsMoney", activity.oneBonusMoney);
		// currIssue is null until LoadIssueTask has delivered an issue, so an empty name is sent
		// until then.
		intent.putExtra("issueName", activity.currIssue == null ? "" : activity.currIssue.Name);
		intent.putExtra("multiple", activity.multiple);
		intent.putExtra("playMoney", activity.playMoney);
		activity.startActivity(intent);
	}
}
