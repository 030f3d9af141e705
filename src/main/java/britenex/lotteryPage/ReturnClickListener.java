package britenex.lotteryPage;

import android.app.Activity;
import android.view.View;

/** The back button of a picker: closes it. */
class ReturnClickListener implements View.OnClickListener {

	private final Activity page;

	ReturnClickListener(Activity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();
	}
}
