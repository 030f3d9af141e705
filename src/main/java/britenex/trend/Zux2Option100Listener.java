package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the 11x5 group-2 trend's setting dialog: keeps the choice and reloads.
 */
public class Zux2Option100Listener implements View.OnClickListener {

	private final Syx5_zux2Chart activity;

	public Zux2Option100Listener(Syx5_zux2Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_zux2Chart.issueCount = 100;
		activity.settingDialog.dismiss();
		activity.updateSettingChecks(100);
		activity.settingText.setText("100期");
		new Zux2InitTask(activity).execute();
	}
}
