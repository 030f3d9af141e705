package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * A ball of the 11-choose-5 picker's second grid: the second place of a direct play, or a tuo of a
 * dan-tuo play (a number that is a dan stops being one).
 */
class GridTwoItemClickListener implements AdapterView.OnItemClickListener {

	private final Lot_11x5_mainActivity page;

	GridTwoItemClickListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int play = Lot_11x5_mainActivity.playIndex;
		TextView ball = GridOneItemClickListener.ball(parent, position);
		boolean picked = GridOneItemClickListener.toggle(ball);
		if (play == 8 || play == 10) {
			GridOneItemClickListener.place(page.secondBalls, picked, position);
		} else {
			page.oneCount += picked ? 1 : -1;
			TextView dan = GridOneItemClickListener.ball(page.gridOne, position);
			if (picked && "2".equals(dan.getTag())) {
				dan.setTag("0");
				dan.setSelected(false);
				page.twoCount--;
			}
			page.buildBetString(page.gridOne, page.gridTwo);
		}
		page.refreshBetCount();
	}
}
