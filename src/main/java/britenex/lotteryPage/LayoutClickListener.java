package britenex.lotteryPage;

import android.view.View;

/** A face of the quick-3 two-row board: picks or drops it (the board's rules are the page's). */
class LayoutClickListener implements View.OnClickListener {

	private final K3_main_NewPage page;

	LayoutClickListener(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		K3_main_NewPage.performLayoutClick(page, v.getId());
	}
}
