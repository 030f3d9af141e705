package britenex.lotteryPage;

import android.view.View;

/** Clears the quick-3 picks: an empty board and fresh grids. */
class ClearClickListener implements View.OnClickListener {

	private final K3_main_NewPage page;

	ClearClickListener(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		page.resetBoard();
		page.setupGrid();
		page.setupYlGrid();
	}
}
