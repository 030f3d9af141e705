package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the 11x5 first-2 straight trend's setting dialog: keeps the choice and reloads.
 */
public class SettingOption50Listener implements View.OnClickListener {

	private final Syx5q2_zhixChart activity;

	public SettingOption50Listener(Syx5q2_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5q2_zhixChart.periodCount = 50;
		activity.settingDialog.dismiss();
		activity.selectIssueCount(50);
		activity.settingButton.setText("50期");
		new Q2LoadChartTask(activity).execute();
	}
}
