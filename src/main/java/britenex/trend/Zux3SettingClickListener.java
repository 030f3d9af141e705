package britenex.trend;

import android.view.View;

/**
 * The 11x5 group-3 trend's issue-count setting: opens the 50/100 dialog.
 */
public class Zux3SettingClickListener implements View.OnClickListener {

	private final Syx5_zux3Chart activity;

	public Zux3SettingClickListener(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
