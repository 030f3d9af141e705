package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the K3 combination trend's setting dialog: keeps the choice and reloads.
 */
public class Setting100ClickListener implements View.OnClickListener {

	private final K3_Combination_chart activity;

	public Setting100ClickListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		K3_Combination_chart.lotDisplayCount = 100;
		activity.settingDialog.dismiss();
		activity.setSettingCheck(100);
		activity.settingView.setText("100期");
		new CombinChartTask(activity).execute();
	}
}
