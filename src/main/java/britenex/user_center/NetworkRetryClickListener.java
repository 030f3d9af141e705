/*
 * Retry button on the bet records' no-network view: with a connection it hides itself and reloads
 * the bets, otherwise it shows the network error again.
 */
package britenex.user_center;

import android.view.View;

import britenex.myClass.NetworkUtils;

/** 网络异常，点击重新连接: loads the records again once there is a network. */
class NetworkRetryClickListener implements View.OnClickListener {

	private final Member_BetRecrod activity;

	NetworkRetryClickListener(Member_BetRecrod activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.btn_nonet.setVisibility(View.GONE);
			activity.loadBets(-1);
		} else {
			NetworkUtils.showNetworkError(activity);
		}
	}
}
