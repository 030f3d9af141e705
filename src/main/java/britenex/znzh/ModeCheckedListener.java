package britenex.znzh;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.EditText;

import britenex.tc.R;

/**
 * The profit modes of the plan settings (1 minimum income, 2 overall rate, 3 rates before/after N
 * issues): one at a time, with only the chosen mode's fields open.
 */
class ModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

	private final ZnzhSettingActivity activity;

	ModeCheckedListener(ZnzhSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		if (!isChecked) {
			return;
		}
		int mode = button.getId() == R.id.znzh_setting_btn1 ? 1 : button.getId() == R.id.znzh_setting_btn2 ? 2 : 3;
		ZnzhSettingActivity.profitMode = mode;
		activity.modeBtn1.setChecked(mode == 1);
		activity.modeBtn2.setChecked(mode == 2);
		activity.modeBtn3.setChecked(mode == 3);
		enable(activity.minProfitInput, mode == 1);
		enable(activity.totalRateInput, mode == 2);
		enable(activity.preCountInput, mode == 3);
		enable(activity.preRateInput, mode == 3);
		enable(activity.postRateInput, mode == 3);
	}

	static void enable(EditText field, boolean enabled) {
		field.setEnabled(enabled);
		field.setTextColor(enabled ? Color.BLACK : Color.GRAY);
	}
}
