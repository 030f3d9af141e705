package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/** A play of the 12-choose-5 play menu: the picker turns to that play. */
class PlaysItemClickListener implements AdapterView.OnItemClickListener {

	private final Sex5_mian page;
	private final GridView grid;

	PlaysItemClickListener(Sex5_mian page, GridView grid) {
		this.page = page;
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Sex5_mian.callSelectPlay(page, grid, position);
	}
}
