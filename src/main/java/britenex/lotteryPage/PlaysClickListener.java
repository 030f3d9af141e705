package britenex.lotteryPage;

import android.view.View;

/** The play title of a picker: opens its play menu. */
class PlaysClickListener implements View.OnClickListener {

	private K3_main_NewPage k3Page;

	PlaysClickListener(K3_main_NewPage page) {
		this.k3Page = page;
	}

	@Override
	public void onClick(View v) {
		if (k3Page != null) {
			k3Page.showPlaysPopup();
		}
	}
}
