package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;

/** A ball of the 11-choose-5 picker's third grid: the third place of the front-three direct play. */
class GridThreeItemClickListener implements AdapterView.OnItemClickListener {

	private final Lot_11x5_mainActivity page;

	GridThreeItemClickListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		boolean picked = GridOneItemClickListener.toggle(GridOneItemClickListener.ball(parent, position));
		GridOneItemClickListener.place(page.thirdBalls, picked, position);
		page.refreshBetCount();
	}
}
