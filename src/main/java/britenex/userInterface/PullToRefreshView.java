package britenex.userInterface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds one scrolling child. A pull down while the child is at its top asks the header listener
 * to refresh; a pull up while it is at its end asks the footer listener for more. A second pull
 * waits until the refresh in course is reported complete.
 */
public class PullToRefreshView extends LinearLayout {

	/** Pixels of pull that start a refresh. */
	static final int PULL = 60;

	private PullToRefreshListener headerListener;
	private ScrollCallback footerListener;
	private float downY;
	private boolean refreshing;

	public PullToRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnHeaderRefreshListener(PullToRefreshListener listener) {
		headerListener = listener;
	}

	public void setOnFooterRefreshListener(ScrollCallback listener) {
		footerListener = listener;
	}

	/** The refresh in course is done: the next pull starts another. */
	public void onRefreshComplete() {
		refreshing = false;
	}

	private View child() {
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downY = ev.getY();
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE && child() != null && !refreshing) {
			float dy = ev.getY() - downY;
			return dy > PULL && !child().canScrollVertically(-1) || dy < -PULL && !child().canScrollVertically(1);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP && !refreshing) {
			float dy = ev.getY() - downY;
			if (dy > PULL && headerListener != null) {
				refreshing = true;
				headerListener.onHeaderRefresh(this);
			} else if (dy < -PULL && footerListener != null) {
				refreshing = true;
				footerListener.onFooterRefresh(this);
			}
		}
		return true;
	}
}
