/*
 * Toggles the tapped user in the static Talk_atUser.selectedUsers list, whose positions match the
 * grid's, and keeps the activity's selectedCount in step with the toggle.
 */
package britenex.talk;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import britenex.Model.attention_class;

/**
 * Chooses the tapped user to mention, or takes the choice back; at most maxSelect.
 */
class AtUserItemClickListener implements AdapterView.OnItemClickListener {

	private final Talk_atUser activity;

	AtUserItemClickListener(Talk_atUser activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		attention_class user = (attention_class) Talk_atUser.selectedUsers.get(position);
		// Only a new selection is blocked at the limit, while a chosen user can always be cleared.
		// For example, with maxSelect 5 and five users chosen, taps on chosen users still work.
		if (!user.isSelect() && activity.selectedCount >= activity.maxSelect) {
			Toast.makeText(activity, "最多选择" + activity.maxSelect + "人", Toast.LENGTH_SHORT).show();
			return;
		}
		user.setSelect(!user.isSelect());
		activity.selectedCount += user.isSelect() ? 1 : -1;
		activity.userAdapter.notifyDataSetChanged();
	}
}
