package britenex.trend;

import android.view.View;

/**
 * The 11x5 first-3 straight trend's issue-count setting: opens the 50/100 dialog.
 */
public class Q3SettingClickListener implements View.OnClickListener {

	private final Syx5q3_zhixChart activity;

	public Q3SettingClickListener(Syx5q3_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
