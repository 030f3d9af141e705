package britenex.trend;

import android.view.View;

/**
 * The 11x5 first-2 straight trend's issue-count setting: opens the 50/100 dialog.
 */
public class Q2SettingClickListener implements View.OnClickListener {

	private final Syx5q2_zhixChart activity;

	public Q2SettingClickListener(Syx5q2_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
