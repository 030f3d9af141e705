package britenex.trend;

import android.view.View;

/**
 * The K3 sum trend's issue-count setting: opens the 50/100 dialog.
 */
public class SettingClick implements View.OnClickListener {

	private final Lottery_char_hzzh activity;

	public SettingClick(Lottery_char_hzzh activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
