package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the K3 combination trend's setting dialog: keeps the choice and reloads.
 */
public class Setting50ClickListener implements View.OnClickListener {

	private final K3_Combination_chart activity;

	public Setting50ClickListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		K3_Combination_chart.lotDisplayCount = 50;
		activity.settingDialog.dismiss();
		activity.setSettingCheck(50);
		activity.settingView.setText("50期");
		new CombinChartTask(activity).execute();
	}
}
