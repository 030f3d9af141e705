package britenex.talk.publish;

import android.content.Intent;
import android.view.View;

import britenex.talk.Talk_atUser;

/**
 * Opens the picker of followed users to mention; it comes back with type 1.
 */
class AtClickListener implements View.OnClickListener {

	private final PublishedActivity activity;

	AtClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, Talk_atUser.class);
		intent.putExtra("Type", 1);
		activity.startActivity(intent);
	}
}
