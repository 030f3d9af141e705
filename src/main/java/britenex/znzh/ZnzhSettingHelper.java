package britenex.znzh;

import britenex.myClass.MyApplication;

/**
 * Applies the plan settings: checks the fields the mode needs, builds the plan, and gives it to the
 * open smart chase, whose list then shows it; the settings are kept for the next edit.
 */
class ZnzhSettingHelper {

	private final ZnzhSettingActivity activity;

	ZnzhSettingHelper(ZnzhSettingActivity activity) {
		this.activity = activity;
	}

	void applyPlan() {
		if (!activity.validateInput()) {
			return;
		}
		activity.buildPlan();
		ZnzhSettingActivity.isEdit = true;
		for (int i = MyApplication.activities.size() - 1; i >= 0; i--) {
			Object each = MyApplication.activities.get(i);
			if (each instanceof ZnzhActivity && !((ZnzhActivity) each).isFinishing()) {
				((ZnzhActivity) each).setItems(ZnzhSettingActivity.plans);
				break;
			}
		}
		activity.finish();
	}
}
