package britenex.matchData;

import android.widget.AbsListView;

/**
 * A screen whose pages share one sliding header, and each page under it. A page's list reports its
 * scrolls (with the page's position) so the screen can move the header; on a page change the
 * screen tells the new page how much of the header still shows. Screens and pages name that call
 * setHeaderOffset or setTopPadding: each implements the name its screen calls; setHeaderOffset
 * hands on to setTopPadding, which by itself does nothing (so no call loops).
 */
public interface HeaderOffsetListener {

	void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition);

	default void setHeaderOffset(int offset) {
		setTopPadding(offset);
	}

	default void setTopPadding(int padding) {
	}
}
