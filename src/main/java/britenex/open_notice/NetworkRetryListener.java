package britenex.open_notice;

import android.view.View;

import britenex.myClass.NetworkUtils;

/** A tap on the no-network layout loads the draws again once there is a network. */
class NetworkRetryListener implements View.OnClickListener {

	private final Notice_main activity;

	NetworkRetryListener(Notice_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.networkLayout.setVisibility(View.GONE);
			activity.loadLotteries();
		} else {
			NetworkUtils.showNetworkUnavailable(activity);
		}
	}
}
