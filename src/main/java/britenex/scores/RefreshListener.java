/*
 * A pull starts a FocusLoadTask unless isRefreshing shows one is already running, in which case
 * only the pull indicator is stopped. Load-more just stops the indicator.
 */
package britenex.scores;

import org.kymjs.aframe.ui.widget.KJRefreshListener;

/** Pull to refresh reloads the matches shown. */
class RefreshListener implements KJRefreshListener {

	private final LiveScore activity;

	RefreshListener(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (!LiveScore.isRefreshing) {
			new FocusLoadTask(activity).execute("");
		} else {
			activity.listView.stopRefreshData();
		}
	}

	@Override
	public void onLoadMore() {
		activity.listView.stopRefreshData();
	}
}
