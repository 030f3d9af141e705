package britenex.user_center;

import android.widget.Toast;

/** The second try at cancelling a chase plan: on failure it only says so. */
class CancelChaseRetryTask extends CancelChaseTask {

	CancelChaseRetryTask(Member_chase_detail activity) {
		super(activity);
	}

	@Override
	void unreachable() {
		Toast.makeText(activity, "网络异常，撤单失败", Toast.LENGTH_SHORT).show();
	}
}
