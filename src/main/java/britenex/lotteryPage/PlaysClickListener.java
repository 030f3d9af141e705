/*
 * Opens the play menu of whichever picker built it. Each constructor sets one of three page
 * fields, and onClick checks them in order, so the 12-choose-5 page is the fallback.
 */
package britenex.lotteryPage;

import android.view.View;

/** The play title of a picker: opens its play menu. */
class PlaysClickListener implements View.OnClickListener {

	private K3_main_NewPage k3Page;
	private Lot_11x5_mainActivity syx5Page;
	private Sex5_mian sex5Page;

	PlaysClickListener(K3_main_NewPage page) {
		this.k3Page = page;
	}

	PlaysClickListener(Lot_11x5_mainActivity page) {
		this.syx5Page = page;
	}

	PlaysClickListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	@Override
	public void onClick(View v) {
		if (k3Page != null) {
			k3Page.showPlaysPopup();
		} else if (syx5Page != null) {
			syx5Page.showPlaysPopup();
		} else {
			sex5Page.showPlaysPopup();
		}
	}
}
