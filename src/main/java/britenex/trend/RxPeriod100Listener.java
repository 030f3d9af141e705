package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the 11x5 any-N trend's setting dialog: keeps the choice and reloads.
 */
public class RxPeriod100Listener implements View.OnClickListener {

	private final Syx5_rxChart activity;

	public RxPeriod100Listener(Syx5_rxChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_rxChart.periodCount = 100;
		activity.settingDialog.dismiss();
		activity.updateSettingChecked(100);
		activity.settingView.setText("100期");
		new RxGetIssueHistory(activity).execute();
	}
}
