package britenex.trend;

import android.view.View;

/**
 * The K3 combination trend's issue-count setting: opens the 50/100 dialog.
 */
public class IssueSettingClickListener implements View.OnClickListener {

	private final K3_Combination_chart activity;

	public IssueSettingClickListener(K3_Combination_chart activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showSettingDialog();
	}
}
