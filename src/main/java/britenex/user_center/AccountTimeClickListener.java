package britenex.user_center;

import android.view.View;

/** The range label opens the range menu under it. */
class AccountTimeClickListener implements View.OnClickListener {

	private final Member_AccountDetail activity;

	AccountTimeClickListener(Member_AccountDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePopup();
		activity.popupWindow.showAsDropDown(v);
	}
}
