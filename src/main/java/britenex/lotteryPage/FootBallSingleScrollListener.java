/*
 * Closes the league filter dialog as soon as the list starts to move.
 */
package britenex.lotteryPage;

import android.widget.AbsListView;

/**
 * Scrolling the single-match list closes an open league filter.
 */
public class FootBallSingleScrollListener implements AbsListView.OnScrollListener {

	private final FootBallSingle activity;

	public FootBallSingleScrollListener(FootBallSingle activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any state other than idle, whether a touch scroll or a fling, counts as moving; the null
		// check covers scrolling before the filter has ever been opened.
		if (scrollState != SCROLL_STATE_IDLE && activity.filterDialog != null && activity.filterDialog.isShowing()) {
			activity.filterDialog.dismiss();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
