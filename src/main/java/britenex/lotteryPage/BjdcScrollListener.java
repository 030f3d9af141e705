/*
 * Dismisses the activity's play dialog as soon as the list starts moving, whether by touch or by
 * fling. A dialog that is not showing, or is null, is left alone, and onScroll does nothing.
 */
package britenex.lotteryPage;

import android.widget.AbsListView;

/**
 * Scrolling the Beijing single-match list closes an open play or filter dialog.
 */
public class BjdcScrollListener implements AbsListView.OnScrollListener {

	private final Bjdc_main activity;

	public BjdcScrollListener(Bjdc_main activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != SCROLL_STATE_IDLE && activity.playDialog != null && activity.playDialog.isShowing()) {
			activity.playDialog.dismiss();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
