package britenex.znzh;

import android.view.View;

/** The 10-issue button of the smart chase: a plan over the next 10 issues. */
class IssueTenClickListener implements View.OnClickListener {

	private final ZnzhActivity activity;

	IssueTenClickListener(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.issueFiveButton.setSelected(false);
		activity.issueTenButton.setSelected(true);
		activity.maxCount = 10;
		activity.refreshList(10);
	}
}
