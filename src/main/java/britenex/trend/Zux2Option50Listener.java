package britenex.trend;

import android.view.View;

/**
 * The 50-issue option of the 11x5 group-2 trend's setting dialog: keeps the choice and reloads.
 */
public class Zux2Option50Listener implements View.OnClickListener {

	private final Syx5_zux2Chart activity;

	public Zux2Option50Listener(Syx5_zux2Chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Syx5_zux2Chart.issueCount = 50;
		activity.settingDialog.dismiss();
		activity.updateSettingChecks(50);
		activity.settingText.setText("50期");
		new Zux2InitTask(activity).execute();
	}
}
