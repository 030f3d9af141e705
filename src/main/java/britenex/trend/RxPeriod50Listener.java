package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the 11x5 any-N trend's setting dialog: keeps the choice and reloads.
 */
public class RxPeriod50Listener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxPeriod50Listener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_rxChart.periodCount = 50;
		activity.settingDialog.dismiss();
		activity.updateSettingChecked(50);
		activity.settingView.setText("50期");
		new RxGetIssueHistory(activity).execute();
	}
}
