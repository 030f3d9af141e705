package britenex.user_center;

import org.kymjs.aframe.ui.widget.KJRefreshListener;

/** Pull down reloads the first page of bet records; reaching the end loads the next page. */
class BetRecordRefreshListener implements KJRefreshListener {

	private final Member_BetRecrod activity;

	BetRecordRefreshListener(Member_BetRecrod activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		new BetRecordLoadTask(activity).execute(-1);
	}

	@Override
	public void onLoadMore() {
		if (activity.isMaxPage) {
			activity.listView.stopRefreshData();
			return;
		}
		activity.pageIndex++;
		new BetRecordLoadTask(activity).execute(-1);
	}
}
