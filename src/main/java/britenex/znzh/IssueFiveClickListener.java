package britenex.znzh;

import android.view.View;

/** The 5-issue button of the smart chase: a plan over the next 5 issues. */
class IssueFiveClickListener implements View.OnClickListener {

	private final ZnzhActivity activity;

	IssueFiveClickListener(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.issueFiveButton.setSelected(true);
		activity.issueTenButton.setSelected(false);
		activity.maxCount = 5;
		activity.refreshList(5);
	}
}
