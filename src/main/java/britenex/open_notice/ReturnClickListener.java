package britenex.open_notice;

import android.view.View;

/** Closes the Jingcai results screen. */
class ReturnClickListener implements View.OnClickListener {

	private final Notice_jcClassify activity;

	ReturnClickListener(Notice_jcClassify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
