/*
 * On click, asks the K3 chart screen to show its issue-count dialog; all dialog handling stays in
 * the activity.
 */
package britenex.open_notice;

import android.view.View;

/** The issue-count setting: the 50/100 dialog. */
class JbSettingClickListener implements View.OnClickListener {

	private final K3_jbChart activity;

	JbSettingClickListener(K3_jbChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
