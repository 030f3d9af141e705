package britenex.talk;

import android.view.View;

/**
 * Leaves the screen.
 */
class ImgBackClickListener implements View.OnClickListener {

	private final Talk_ImgActivity activity;

	ImgBackClickListener(Talk_ImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
