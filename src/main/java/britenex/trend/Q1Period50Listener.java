package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the 11x5 first-position trend's setting dialog: keeps the choice and reloads.
 */
public class Q1Period50Listener implements View.OnClickListener {

	private final Syx5_q1chart activity;

	public Q1Period50Listener(Syx5_q1chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_q1chart.periodCount = 50;
		activity.settingDialog.dismiss();
		activity.updateSettingChecked(50);
		activity.settingView.setText("50期");
		new Q1GetIssueHistory(activity).execute();
	}
}
