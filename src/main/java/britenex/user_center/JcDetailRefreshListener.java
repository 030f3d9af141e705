/*
 * Each swipe-to-refresh gesture starts a new LoadSchemeDetailsTask for the activity, the same
 * reload that a successful cancel starts.
 */
package britenex.user_center;

import android.support.v4.widget.SwipeRefreshLayout;

/** A swipe down loads the scheme again. */
class JcDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private final Member_JcBetRecrodDetail activity;

	JcDetailRefreshListener(Member_JcBetRecrodDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new LoadSchemeDetailsTask(activity).execute("");
	}
}
