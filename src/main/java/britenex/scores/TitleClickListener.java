package britenex.scores;

import android.view.View;

/** The title opens the choice of lottery under it. */
class TitleClickListener implements View.OnClickListener {

	private final LiveScore activity;

	TitleClickListener(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showLiveDialog();
		activity.popupWindow.showAsDropDown(v);
	}
}
