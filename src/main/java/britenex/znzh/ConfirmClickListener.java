package britenex.znzh;

import android.view.View;

/** Confirm of the plan settings: builds the plan and hands it to the smart chase. */
class ConfirmClickListener implements View.OnClickListener {

	private final ZnzhSettingActivity activity;

	ConfirmClickListener(ZnzhSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.helper.applyPlan();
	}
}
