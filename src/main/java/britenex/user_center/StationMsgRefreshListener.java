package britenex.user_center;

import org.kymjs.aframe.ui.widget.KJRefreshListener;

/** Pull down reloads the first page of messages; reaching the end loads the next one. */
class StationMsgRefreshListener implements KJRefreshListener {

	private final Member_StationMsg activity;

	StationMsgRefreshListener(Member_StationMsg activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.pageIndex = 1;
		new LoadStationMsgTask(activity).execute();
	}

	@Override
	public void onLoadMore() {
		if (activity.messages.size() >= activity.totalCount) {
			activity.messageList.stopRefreshData();
			return;
		}
		activity.pageIndex++;
		new LoadStationMsgTask(activity).execute();
	}
}
