package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/** A play of the quick-3 play menu: the page turns to that play. */
class PlayItemClickListener implements AdapterView.OnItemClickListener {

	private final K3_main_NewPage page;
	private final GridView grid;

	PlayItemClickListener(K3_main_NewPage page, GridView grid) {
		this.page = page;
		this.grid = grid;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		K3_main_NewPage.performPlaySelect(page, grid, position);
	}
}
