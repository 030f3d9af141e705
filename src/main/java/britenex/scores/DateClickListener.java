package britenex.scores;

import android.view.View;

/** The date bar opens the list of issues (or days) under it. */
class DateClickListener implements View.OnClickListener {

	private final LiveScore activity;

	DateClickListener(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePopup();
		activity.popupWindow.showAsDropDown(v);
	}
}
