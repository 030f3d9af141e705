package britenex.lotteryPage;

import android.view.View;

/** The random button of the 11-choose-5 picker: a random pick for the play. */
class RandomButtonClickListener implements View.OnClickListener {

	private final Lot_11x5_mainActivity page;

	RandomButtonClickListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.randomPick();
	}
}
