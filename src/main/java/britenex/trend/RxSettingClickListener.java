package britenex.trend;

import android.view.View;

/**
 * The 11x5 any-N trend's issue-count setting: opens the 50/100 dialog.
 */
public class RxSettingClickListener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxSettingClickListener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
