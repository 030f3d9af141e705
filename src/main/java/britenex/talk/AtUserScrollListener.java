/*
 * Treats the activity's pageSize as the size of the last page loaded. The next page loads only
 * when that size equals the full page size given to this listener and the grid is idle at its last
 * row.
 */
package britenex.talk;

import android.widget.AbsListView;

import java.util.concurrent.Executors;

/**
 * At the end of the grid, loads the next page while the last one came full.
 */
class AtUserScrollListener implements AbsListView.OnScrollListener {

	private final Talk_atUser activity;
	private final int pageSize;

	AtUserScrollListener(Talk_atUser activity, int pageSize) {
		this.activity = activity;
		this.pageSize = pageSize;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& activity.pageSize == pageSize) {
			// Setting pageSize to 0 before the load blocks repeated triggers until
			// FollowingLoadTask stores the new page's size. A short page, for example 7 out of 10,
			// then stops any further loads.
			activity.pageIndex++;
			activity.pageSize = 0;
			new FollowingLoadTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "");
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
