/*
 * Switches the video pager between its two pages, or closes the screen.
 */
package britenex.video;

import android.view.View;

import britenex.tc.R;

/**
 * Back leaves; a tab shows its page.
 */
class TabClickListener implements View.OnClickListener {

	private final Video_activity activity;

	TabClickListener(Video_activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.video_jxsp:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.video_fctc:
			activity.viewPager.setCurrentItem(1);
			break;
		// Any other id, such as the back button, finishes the activity.
		default:
			activity.finish();
		}
	}
}
