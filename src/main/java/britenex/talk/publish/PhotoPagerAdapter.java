/*
 * Pages a mutable list of picture views for the preview pager; setPageViews swaps in a new list
 * and turns null into an empty one.
 */
package britenex.talk.publish;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per chosen picture's view; no pages when there are none.
 */
class PhotoPagerAdapter extends PagerAdapter {

	private List pageViews;

	PhotoPagerAdapter(Context context, List pageViews) {
		setPageViews(pageViews);
	}

	void setPageViews(List pageViews) {
		// The list is kept by reference, so removals the caller makes on it show after
		// notifyDataSetChanged.
		this.pageViews = pageViews == null ? new ArrayList() : pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, which
		// is needed after a delete shifts the views to new positions.
		return POSITION_NONE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) pageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
