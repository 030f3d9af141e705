package britenex.user_center;

import britenex.Model.AppCall;

/** UserInfoTask on return to the page; the grid then shows the unread messages again. */
class RefreshUserTask extends UserInfoTask {

	RefreshUserTask(Member_main activity) {
		super(activity);
	}

	@Override
	protected void onPostExecute(AppCall call) {
		super.onPostExecute(call);
		activity.secondAdapter.setLoginState(true);
	}
}
