package britenex.user_center;

import org.kymjs.aframe.ui.widget.KJRefreshListener;

/** Pull down reloads the first page of chase plans; reaching the end loads the next page. */
class ChaseRefreshListener implements KJRefreshListener {

	private final Member_Chase activity;

	ChaseRefreshListener(Member_Chase activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		activity.page = 1;
		new ChaseLoadTask(activity).execute();
	}

	@Override
	public void onLoadMore() {
		activity.page++;
		new ChaseLoadTask(activity).execute();
	}
}
