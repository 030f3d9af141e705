package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the K3 sum trend's setting dialog: keeps the choice and reloads.
 */
public class Setting100Click implements View.OnClickListener {

	private final Lottery_char_hzzh activity;

	public Setting100Click(Lottery_char_hzzh activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Lottery_char_hzzh.chartIssueCount = 100;
		activity.dialog.dismiss();
		activity.setIssueChecked(100);
		activity.settingText.setText("100期");
		new LoadChartTask(activity).execute(activity.lotId);
	}
}
