package britenex.trend;

import android.view.View;

/**
 * The 11x5 first-position trend's issue-count setting: opens the 50/100 dialog.
 */
public class Q1SettingClickListener implements View.OnClickListener {

	private final Syx5_q1chart activity;

	public Q1SettingClickListener(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
