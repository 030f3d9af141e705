package britenex.android;

import android.view.View;

/**
 * A tap on a tab pages to its grid; the page listener then colours the tab.
 */
class TabClickListener implements View.OnClickListener {

	private final MainPageActivity activity;
	private final int position;

	TabClickListener(MainPageActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		activity.viewPager.setCurrentItem(position);
	}
}
