package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the 11x5 first-3 straight trend's setting dialog: keeps the choice and reloads.
 */
public class Q3SettingOption50Listener implements View.OnClickListener {

	private final Syx5q3_zhixChart activity;

	public Q3SettingOption50Listener(Syx5q3_zhixChart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5q3_zhixChart.periodCount = 50;
		activity.settingDialog.dismiss();
		activity.selectIssueCount(50);
		activity.settingButton.setText("50期");
		new Q3LoadChartTask(activity).execute();
	}
}
