package britenex.user_center;

import android.view.View;

import britenex.myClass.NetworkUtils;

/** 网络异常，点击重新连接: loads the winning records again once there is a network. */
class NetworkClickListener implements View.OnClickListener {

	private final WinBetRecord activity;

	NetworkClickListener(WinBetRecord activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (NetworkUtils.isNetworkAvailable(activity)) {
			activity.networkLayout.setVisibility(View.GONE);
			activity.loadRecords(-1);
		} else {
			NetworkUtils.showNetworkError(activity);
		}
	}
}
