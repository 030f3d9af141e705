package britenex.user_center;

import android.view.View;

import britenex.tc.R;

/** The withdrawal fields clear their hint text on focus and get it back when left empty. */
public class FocusChangeListener implements View.OnFocusChangeListener {

	private final Member_drawing activity;

	public FocusChangeListener(Member_drawing activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		int hint = v.getId() == R.id.member_drawing_edit_drawmoney
				? R.string.member_drawing_string_drawMoneyexplan
				: R.string.member_drawing_string_reallyNameexplan;
		activity.setHintState(v.getId(), hint, hasFocus);
	}
}
