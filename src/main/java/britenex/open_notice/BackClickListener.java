package britenex.open_notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import britenex.android.MainPageActivity;

/** The return button: back to the main page, as the back key does. */
class BackClickListener implements View.OnClickListener {

	private final Activity activity;

	BackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainPageActivity.class));
		activity.finish();
	}
}
