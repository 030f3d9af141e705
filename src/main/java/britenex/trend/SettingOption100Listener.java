package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the 11x5 first-2 straight trend's setting dialog: keeps the choice and reloads.
 */
public class SettingOption100Listener implements View.OnClickListener {

	private final Syx5q2_zhixChart activity;

	public SettingOption100Listener(Syx5q2_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5q2_zhixChart.periodCount = 100;
		activity.settingDialog.dismiss();
		activity.selectIssueCount(100);
		activity.settingButton.setText("100期");
		new Q2LoadChartTask(activity).execute();
	}
}
