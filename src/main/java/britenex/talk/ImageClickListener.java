package britenex.talk;

import android.view.View;

/**
 * A thumbnail opens the post's pictures full screen on that picture.
 */
class ImageClickListener implements View.OnClickListener {

	private final TalkDetail activity;
	private final int index;
	private final String[] urls;

	ImageClickListener(TalkDetail activity, int index, String[] urls) {
		this.activity = activity;
		this.index = index;
		this.urls = urls;
	}

	@Override
	public void onClick(View v) {
		activity.openImages(index, urls);
	}
}
