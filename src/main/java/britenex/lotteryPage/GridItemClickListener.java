package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;

/** An item of a quick-3 number grid (r or xt): picks or drops its numbers and updates the totals. */
class GridItemClickListener implements AdapterView.OnItemClickListener {

	private final K3_main_NewPage page;
	private final int gridResId;

	GridItemClickListener(K3_main_NewPage page, int gridResId) {
		this.page = page;
		this.gridResId = gridResId;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		K3_main_NewPage.performGridSelect(page, position, gridResId);
		page.updateCostText();
	}
}
