package britenex.user_center;

import android.view.View;

/** A tap on the screen's background puts the keyboard away. */
public class ClickListenerLayout implements View.OnClickListener {

	private final Member_drawing activity;

	public ClickListenerLayout(Member_drawing activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
