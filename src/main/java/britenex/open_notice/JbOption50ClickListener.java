package britenex.open_notice;

import android.view.View;

/** An issue-count option: keeps the count, closes the dialog and reloads the chart. */
class JbOption50ClickListener implements View.OnClickListener {

	private final K3_jbChart activity;
	private final int count;

	JbOption50ClickListener(K3_jbChart activity) {
		this(activity, 50);
	}

	JbOption50ClickListener(K3_jbChart activity, int count) {
		this.activity = activity;
		this.count = count;
	}

	@Override
	public void onClick(View v) {
		K3_jbChart.defaultCount = count;
		activity.updateSettingChecks(count);
		activity.settingDialog.dismiss();
		activity.loadingDialog.show();
		new JbChartLoadTask(activity).execute("");
	}
}
