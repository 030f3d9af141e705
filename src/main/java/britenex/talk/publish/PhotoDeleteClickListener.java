package britenex.talk.publish;

import android.view.View;

/**
 * Takes the picture shown out of the preview's lists; the post keeps them only on confirm. With
 * the last one gone the preview confirms at once.
 */
class PhotoDeleteClickListener implements View.OnClickListener {

	private final PhotoActivity activity;

	PhotoDeleteClickListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int page = activity.currentPage;
		if (activity.pageViews == null || page >= activity.pageViews.size()) {
			return;
		}
		activity.bitmaps.remove(page);
		activity.paths.remove(page);
		activity.selectedIndex = Math.max(0, activity.selectedIndex - 1);
		activity.pageViews.remove(page);
		if (activity.pageViews.isEmpty()) {
			new PhotoEnterClickListener(activity).onClick(v);
			return;
		}
		activity.currentPage = Math.min(page, activity.pageViews.size() - 1);
		activity.adapter.setPageViews(activity.pageViews);
		activity.adapter.notifyDataSetChanged();
	}
}
