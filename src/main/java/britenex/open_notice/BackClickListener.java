package britenex.open_notice;

import android.content.Intent;
import android.view.View;

import britenex.android.MainPageActivity;

/** The return button: back to the main page, as the back key does. */
class BackClickListener implements View.OnClickListener {

	private final Notice_main activity;

	BackClickListener(Notice_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainPageActivity.class));
		activity.finish();
	}
}
