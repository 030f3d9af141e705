package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the 11x5 group-3 trend's setting dialog: keeps the choice and reloads.
 */
public class Zux3Option50Listener implements View.OnClickListener {

	private final Syx5_zux3Chart activity;

	public Zux3Option50Listener(Syx5_zux3Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_zux3Chart.issueCount = 50;
		activity.settingDialog.dismiss();
		activity.updateSettingChecks(50);
		activity.settingText.setText("50期");
		new Zux3InitTask(activity).execute();
	}
}
