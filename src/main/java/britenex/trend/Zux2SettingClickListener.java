package britenex.trend;

import android.view.View;

/**
 * The 11x5 group-2 trend's issue-count setting: opens the 50/100 dialog.
 */
public class Zux2SettingClickListener implements View.OnClickListener {

	private final Syx5_zux2Chart activity;

	public Zux2SettingClickListener(Syx5_zux2Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
