package britenex.talk;

import android.content.Intent;
import android.view.View;

import britenex.Model.Const;
import britenex.android.login;
import britenex.talk.publish.PublishedActivity;
import britenex.tc.R;

/**
 * The feed's top bar: write a post on this board, my centre (signed in), back.
 */
class TalkClickListener implements View.OnClickListener {

	private final TalkActivity activity;

	TalkClickListener(TalkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_talk_mainlist_talk:
			Intent publish = new Intent(activity, PublishedActivity.class);
			publish.putExtra("lotId", TalkActivity.lotId);
			activity.startActivity(publish);
			break;
		case R.id.top_talk_mainlist_center:
			if (Const.UserId == null || "".equals(Const.UserId)) {
				// No target: signing in finishes and the feed shows again.
				login.returnTarget = null;
				activity.startActivity(new Intent(activity, login.class));
			} else {
				activity.startActivity(new Intent(activity, User_TalkCenter.class));
			}
			break;
		default:
			activity.finish();
		}
	}
}
