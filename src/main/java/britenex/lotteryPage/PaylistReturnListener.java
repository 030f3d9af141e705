package britenex.lotteryPage;

import android.view.MotionEvent;
import android.view.View;

/** Touching the 11-choose-5 board closes the chart panel if it is open; the board scrolls as usual. */
class PaylistReturnListener implements View.OnTouchListener {

	private final Lot_11x5_mainActivity page;

	PaylistReturnListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && page.chartLayout.getVisibility() == View.VISIBLE) {
			page.chartLayout.setVisibility(View.GONE);
		}
		return false;
	}
}
