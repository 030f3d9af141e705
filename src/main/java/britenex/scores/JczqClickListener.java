/*
 * Switches the live screen to one lottery tab. It closes the popup, updates the tab colours and
 * the title, clears the chosen date and the followed matches, then reloads.
 */
package britenex.scores;

import android.view.View;

/** A lottery of the choice (0 football, 1 basketball, 2 Beijing single, 3 pools) loads its matches. */
class JczqClickListener implements View.OnClickListener {

	private final LiveScore activity;
	private final int tab;

	JczqClickListener(LiveScore activity) {
		this(activity, 0);
	}

	JczqClickListener(LiveScore activity, int tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		activity.popupWindow.dismiss();
		LiveScore.selectedTab = tab;
		activity.updateTabColors(tab);
		activity.titleView.setText(activity.tabTitles[tab]);
		// Resetting the date to 0 lets FocusLoadTask choose the new lottery's current issue.
		activity.selectedDateId = 0;
		activity.focusMatches.clear();
		new FocusLoadTask(activity).execute("");
	}
}
