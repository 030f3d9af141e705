package britenex.open_notice;

import android.view.View;

/** The chart button: the popup of 11x5 trend types. */
class Syx5ChartListener implements View.OnClickListener {

	private final Syx5_notice_classify activity;

	Syx5ChartListener(Syx5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPlaysPopup();
	}
}
