package britenex.open_notice;

import android.content.Intent;
import android.view.View;

import britenex.android.MainPageActivity;

/** The draw detail's lower button: back to the main page. */
class OpenDetailBackListener implements View.OnClickListener {

	private final OpenDetail activity;

	OpenDetailBackListener(OpenDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, MainPageActivity.class));
		activity.finish();
	}
}
