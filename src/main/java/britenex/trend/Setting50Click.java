package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the K3 sum trend's setting dialog: keeps the choice and reloads.
 */
public class Setting50Click implements View.OnClickListener {

	private final Lottery_char_hzzh activity;

	public Setting50Click(Lottery_char_hzzh activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Lottery_char_hzzh.chartIssueCount = 50;
		activity.dialog.dismiss();
		activity.setIssueChecked(50);
		activity.settingText.setText("50期");
		new LoadChartTask(activity).execute(activity.lotId);
	}
}
