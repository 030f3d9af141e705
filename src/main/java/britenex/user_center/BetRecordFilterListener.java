/*
 * Toggles the date-range header fragment above the bet-record tabs. The first click creates it and
 * adds it to the betrecord_header container. Later clicks switch it between shown and hidden, and
 * each click commits exactly one transaction.
 */
package britenex.user_center;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import britenex.fragment.betrecord.BetRecordHeader;
import britenex.tc.R;

/** 筛选 shows or hides the date-range header above the bet-record tabs. */
class BetRecordFilterListener implements View.OnClickListener {

	private final User_betRecord activity;

	BetRecordFilterListener(User_betRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		// The new fragment is kept on the activity so that later clicks find it and do not add a
		// second header.
		if (activity.headerFragment == null) {
			activity.headerFragment = new BetRecordHeader();
			transaction.add(R.id.betrecord_header, activity.headerFragment);
		} else if (activity.headerFragment.isHidden()) {
			transaction.show(activity.headerFragment);
		} else {
			transaction.hide(activity.headerFragment);
		}
		transaction.commit();
	}
}
