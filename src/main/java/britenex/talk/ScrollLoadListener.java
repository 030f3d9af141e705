package britenex.talk;

import android.widget.AbsListView;

import java.util.concurrent.Executors;

/**
 * At the end of the grid, loads the next page while every page so far came full.
 */
class ScrollLoadListener implements AbsListView.OnScrollListener {

	private final FansActivity activity;
	private final int pageSize;

	ScrollLoadListener(FansActivity activity, int pageSize) {
		this.activity = activity;
		this.pageSize = pageSize;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1
				&& activity.fans.size() == activity.page * pageSize) {
			activity.page++;
			new LoadFansTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "");
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
