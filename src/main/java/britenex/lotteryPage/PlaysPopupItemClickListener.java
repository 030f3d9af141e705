package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/** A play of the 11-choose-5 play menu: the picker turns to that play. */
class PlaysPopupItemClickListener implements AdapterView.OnItemClickListener {

	private final Lot_11x5_mainActivity page;
	private final GridView grid;

	PlaysPopupItemClickListener(Lot_11x5_mainActivity page, GridView grid) {
		this.page = page;
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		page.selectPlay(grid, position);
	}
}
