/*
 * Stand-in for the KJFrame library's KJRefreshListener (not served by a registry): what a
 * KJListView calls when the user pulls the list down (refresh) or reaches its end (load more).
 */
package org.kymjs.aframe.ui.widget;

public interface KJRefreshListener {
	void onRefresh();

	void onLoadMore();
}
