package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the 11x5 first-position trend's setting dialog: keeps the choice and reloads.
 */
public class Q1Period100Listener implements View.OnClickListener {

	private final Syx5_q1chart activity;

	public Q1Period100Listener(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_q1chart.periodCount = 100;
		activity.settingDialog.dismiss();
		activity.updateSettingChecked(100);
		activity.settingView.setText("100期");
		new Q1GetIssueHistory(activity).execute();
	}
}
