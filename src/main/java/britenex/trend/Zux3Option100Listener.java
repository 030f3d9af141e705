package britenex.trend;

import android.view.View;

/**
 * The 100-issue option of the 11x5 group-3 trend's setting dialog: keeps the choice and reloads.
 */
public class Zux3Option100Listener implements View.OnClickListener {

	private final Syx5_zux3Chart activity;

	public Zux3Option100Listener(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_zux3Chart.issueCount = 100;
		activity.settingDialog.dismiss();
		activity.updateSettingChecks(100);
		activity.settingText.setText("100期");
		new Zux3InitTask(activity).execute();
	}
}
