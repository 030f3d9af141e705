package britenex.user_center;

import android.view.View;
import android.widget.TextView;

/** The bet numbers show their first three lines; a tap shows them all, another folds them. */
class DetailLotNumClickListener implements View.OnClickListener {

	private final Member_GpcBetRecrodDetail activity;
	private boolean open;

	DetailLotNumClickListener(Member_GpcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		open = !open;
		((TextView) v).setMaxLines(open ? Integer.MAX_VALUE : 3);
	}
}
