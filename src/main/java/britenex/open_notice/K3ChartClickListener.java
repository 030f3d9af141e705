package britenex.open_notice;

import android.view.View;

/** The chart button: the popup of K3 trend types. */
class K3ChartClickListener implements View.OnClickListener {

	private final K3_Notice_classify activity;

	K3ChartClickListener(K3_Notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPlaysPopup();
	}
}
