package britenex.user_center;

import android.view.View;

/** A bet-record tab shows the first page of its kind of records. */
class BetRecordTabClickListener implements View.OnClickListener {

	private final Member_BetRecrod activity;

	BetRecordTabClickListener(Member_BetRecrod activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.selectTab(v.getId());
	}
}
