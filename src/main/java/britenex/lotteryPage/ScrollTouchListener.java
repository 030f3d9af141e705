/*
 * Hides an open chart panel when a touch starts on a picker's board, for whichever page the
 * constructor set: quick-3 or 12-choose-5.
 */
package britenex.lotteryPage;

import android.view.MotionEvent;
import android.view.View;

/** Touching the picker's board closes the chart panel if it is open; the board scrolls as usual. */
class ScrollTouchListener implements View.OnTouchListener {

	private K3_main_NewPage k3Page;
	private Sex5_mian sex5Page;

	ScrollTouchListener(K3_main_NewPage page) {
		this.k3Page = page;
	}

	ScrollTouchListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN acts, so the later moves of a gesture change nothing. The quick-3 page
		// also shows its content layout again, while the 12-choose-5 page only hides the chart.
		if (event.getAction() == MotionEvent.ACTION_DOWN && k3Page != null
				&& k3Page.chartLayout.getVisibility() == View.VISIBLE) {
			k3Page.chartLayout.setVisibility(View.GONE);
			k3Page.contentLayout.setVisibility(View.VISIBLE);
		} else if (event.getAction() == MotionEvent.ACTION_DOWN && sex5Page != null
				&& sex5Page.chartLayout.getVisibility() == View.VISIBLE) {
			sex5Page.chartLayout.setVisibility(View.GONE);
		}
		// Returning false leaves the event unconsumed, so the board still gets it.
		return false;
	}
}
