package britenex.open_notice;

import android.view.View;

/** The chart button: the popup of 12x5 trend types. */
class Sex5ChartListener implements View.OnClickListener {

	private final Sex5_notice_classify activity;

	Sex5ChartListener(Sex5_notice_classify activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showPlaysPopup();
	}
}
