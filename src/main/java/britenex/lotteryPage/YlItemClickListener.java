/*
 * Routes a miss-grid tap to the page the constructor set. Quick-3 toggles the number and refreshes
 * its cost text. 12-choose-5 toggles the number, toggles the grid item, and refreshes its bet
 * stats.
 */
package britenex.lotteryPage;

import android.view.View;
import android.widget.AdapterView;

/** An item of the miss grid: one more (or one less) single bet. */
class YlItemClickListener implements AdapterView.OnItemClickListener {

	private K3_main_NewPage k3Page;
	private Sex5_mian sex5Page;

	YlItemClickListener(K3_main_NewPage page) {
		this.k3Page = page;
	}

	YlItemClickListener(Sex5_mian page) {
		this.sex5Page = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (k3Page != null) {
			// The cost text is refreshed after the toggle, so it counts the new state.
			K3_main_NewPage.performYlItemClick(k3Page, view, position);
			k3Page.updateCostText();
		} else {
			Sex5_mian.callToggleYlNumber(sex5Page, view, position);
			((britenex.userInterface.NoScrollowGridView) parent).toggleItem(position, "rx_Gridview_yl");
			sex5Page.updateBetStats();
		}
	}
}
