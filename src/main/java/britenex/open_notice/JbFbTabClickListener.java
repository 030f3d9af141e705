/*
 * Moves the chart pager to a fixed page and marks that tab selected; the subclasses differ only in
 * the page number they pass.
 */
package britenex.open_notice;

import android.view.View;

/** A chart tab shows its page: distribution (0), odd/even (1) or big/small (2). */
class JbFbTabClickListener implements View.OnClickListener {

	private final K3_jbChart activity;
	private final int page;

	JbFbTabClickListener(K3_jbChart activity) {
		// The one-argument form targets page 0.
		this(activity, 0);
	}

	JbFbTabClickListener(K3_jbChart activity, int page) {
		this.activity = activity;
		this.page = page;
	}

	@Override
	public void onClick(View v) {
		activity.chartPager.setCurrentItem(page);
		// The tab is updated here directly, not only through the page-change listener.
		activity.updateTabSelection(page);
	}
}
