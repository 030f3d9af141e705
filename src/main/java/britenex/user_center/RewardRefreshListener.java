package britenex.user_center;

import org.kymjs.aframe.ui.widget.KJRefreshListener;

/** Reaching the end of the rewards loads the next page of the same range. */
class RewardRefreshListener implements KJRefreshListener {

	private final Member_Reward activity;

	RewardRefreshListener(Member_Reward activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new LoadRewardList(activity).execute("");
	}

	@Override
	public void onLoadMore() {
		new LoadRewardList(activity, activity.rewardItems.size() / LoadRewardList.PAGE_SIZE + 1).execute("");
	}
}
