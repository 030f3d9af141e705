package britenex.talk;

import java.util.concurrent.Executors;

import org.kymjs.aframe.ui.widget.KJRefreshListener;

/**
 * Pull down loads the board again from page 1; the end of the list loads the next page while
 * there is one.
 */
class RefreshListener implements KJRefreshListener {

	private final TalkActivity activity;

	RefreshListener(TalkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 0;
		new LoadShuoshuoTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "");
	}

	@Override
	public void onLoadMore() {
		if (activity.pageIndex < activity.pageCount) {
			new LoadShuoshuoTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "");
		} else {
			activity.listView.stopRefreshData();
		}
	}
}
