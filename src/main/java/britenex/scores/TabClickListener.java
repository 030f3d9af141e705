package britenex.scores;

import android.view.View;

import britenex.tc.R;

/**
 * A status tab (all, not started, in play, finished, followed) shows its matches.
 */
class TabClickListener implements View.OnClickListener {

	static final int[] TABS = { R.id.livscores_match_all, R.id.livscores_un_start, R.id.livscores_in,
			R.id.livscores_finish, R.id.livscores_focus };
	/** The status tab shown, in selectTab's order; reloads show it again. */
	static int selectedStatus = 0;

	private final LiveScore activity;

	TabClickListener(LiveScore activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TABS.length; i++) {
			if (TABS[i] == v.getId()) {
				selectedStatus = i;
				activity.selectTab(i);
				activity.filterMatches(i);
			}
		}
	}
}
