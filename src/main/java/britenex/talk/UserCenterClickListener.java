/*
 * Both count keys open FansActivity, told by the Type extra which list to show; any other view
 * finishes the profile.
 */
package britenex.talk;

import android.content.Intent;
import android.view.View;

import britenex.tc.R;

/**
 * Back; "关注" lists whom I follow (Type 0), "粉丝" my followers (Type 1).
 */
class UserCenterClickListener implements View.OnClickListener {

	private final User_TalkCenter activity;

	UserCenterClickListener(User_TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_focus:
		case R.id.user_befocus:
			Intent intent = new Intent(activity, FansActivity.class);
			// Only user_focus gives 0; user_befocus gives 1.
			intent.putExtra("Type", v.getId() == R.id.user_focus ? 0 : 1);
			activity.startActivity(intent);
			break;
		default:
			activity.finish();
		}
	}
}
