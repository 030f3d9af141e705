package britenex.talk;

import android.view.View;

/**
 * A tab of the centre shows its page (0 posts, 1 replies, 2 following, 3 followers).
 */
class TabClickListener implements View.OnClickListener {

	private final TalkCenter activity;
	private final int index;

	TabClickListener(TalkCenter activity, int index) {
		this.activity = activity;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(index);
		activity.showPanel(index);
	}
}
