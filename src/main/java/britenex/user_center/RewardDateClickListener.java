package britenex.user_center;

import android.view.View;

/** The range label opens the range menu under it. */
class RewardDateClickListener implements View.OnClickListener {

	private final Member_Reward activity;

	RewardDateClickListener(Member_Reward activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showDatePopup();
		activity.datePopup.showAsDropDown(v);
	}
}
