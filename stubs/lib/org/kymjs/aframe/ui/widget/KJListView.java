/*
 * Stand-in for the KJFrame library's KJListView (not served by a registry): a ListView with a
 * pull-to-refresh header and a load-more footer. Pulling down at the top past the header's height
 * calls onRefresh; scrolling to the last row, or tapping the footer, calls onLoadMore. The owner
 * calls stopRefreshData() when the data has come.
 */
package org.kymjs.aframe.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

public class KJListView extends ListView implements AbsListView.OnScrollListener {

	private static final int PULL_DISTANCE = 120;

	private final TextView headView;
	private final TextView footView;
	private KJRefreshListener refreshListener;
	private OnScrollListener scrollListener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing, loading;
	private float downY = -1;

	public KJListView(Context context) {
		this(context, null);
	}

	public KJListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headView = label(context, "下拉刷新");
		footView = label(context, "加载更多");
		footView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addHeaderView(headView, null, false);
		addFooterView(footView, null, false);
		headView.setVisibility(View.GONE);
		footView.setVisibility(View.GONE);
		super.setOnScrollListener(this);
	}

	private static TextView label(Context context, String text) {
		TextView view = new TextView(context);
		view.setText(text);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 20, 0, 20);
		return view;
	}

	/** The pull-to-refresh header. */
	public TextView getHeadView() {
		return headView;
	}

	public void setOnRefreshListener(KJRefreshListener listener) {
		refreshListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footView.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** Ends a refresh or a load-more: the header and footer show their idle texts again. */
	public void stopRefreshData() {
		refreshing = false;
		loading = false;
		headView.setVisibility(View.GONE);
		footView.setText("加载更多");
	}

	/** Starts a refresh as a pull down does. */
	public void startRefresh() {
		if (!pullRefreshEnable || refreshing || refreshListener == null) {
			return;
		}
		refreshing = true;
		headView.setText("正在刷新...");
		headView.setVisibility(View.VISIBLE);
		refreshListener.onRefresh();
	}

	/** Loads the next page as reaching the end does. */
	public void startLoadMore() {
		if (!pullLoadEnable || loading || refreshing || refreshListener == null) {
			return;
		}
		loading = true;
		footView.setText("正在加载...");
		refreshListener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY >= 0 && pullRefreshEnable && !refreshing) {
				headView.setText(ev.getY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
				headView.setVisibility(ev.getY() > downY ? View.VISIBLE : View.GONE);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && ev.getY() - downY > PULL_DISTANCE) {
				startRefresh();
			} else if (!refreshing) {
				headView.setVisibility(View.GONE);
			}
			downY = -1;
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int first, int visible, int total) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, first, visible, total);
		}
	}
}
