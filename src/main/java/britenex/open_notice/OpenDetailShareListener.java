package britenex.open_notice;

import android.view.View;

/** The share button: a picture of the draw's detail goes to the share sheet. */
class OpenDetailShareListener implements View.OnClickListener {

	private final OpenDetail activity;

	OpenDetailShareListener(OpenDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ShareClickListener.share(activity, activity.lotId);
	}
}
