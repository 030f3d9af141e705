package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;

import britenex.userInterface.NoScrollowGridView;

/** An item of the 11-choose-5 miss grid: one more (or one less) single bet. */
class PaylistHomeListener implements AdapterView.OnItemClickListener {

	private final Lot_11x5_mainActivity page;

	PaylistHomeListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.toggleSelectedBall(view, position);
		((NoScrollowGridView) parent).toggleItem(position, "rx_Gridview_yl");
		page.refreshBetCount();
	}
}
