/*
 * Clears the selected flag on every user in the static Talk_atUser.selectedUsers list before
 * finishing, so no user stays marked in that shared list.
 */
package britenex.talk;

import android.view.View;

/**
 * Leaves the picker without mentioning anyone.
 */
class AtUserBackClickListener implements View.OnClickListener {

	private final Talk_atUser activity;

	AtUserBackClickListener(Talk_atUser activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (Object each : Talk_atUser.selectedUsers) {
			((britenex.Model.attention_class) each).setSelect(false);
		}
		activity.finish();
	}
}
