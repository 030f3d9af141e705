package britenex.lotteryPage;

import android.view.View;

/** The back button of the 11-choose-5 picker: closes it. */
class PrintReturnListener implements View.OnClickListener {

	private final Lot_11x5_mainActivity page;

	PrintReturnListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.finish();
	}
}
