/*
 * setSelection asks the adapter for the view at a clamped position, offering the current child for
 * reuse, and makes that view the only child, sized to fill. Horizontal drags past the touch slop
 * are taken from the child, which follows the finger until release. A repeating task on the
 * main-thread handler turns one page every mTimeSpan ms; detach stops it and attach restarts it.
 * setAdapter must come before any drag, timer tick or setSelection, because each of these reads
 * mAdapter.
 */
package britenex.userInterface;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * 横向翻页的广告栏：显示适配器当前位置的一页，横向拖动或定时切换到相邻一页，
 * 并通知指示器。适配器可以是无限循环的，实际图片数量由 setmSideBuffer 给出。
 */
public class ViewFlow extends AdapterView<Adapter> {

	private Adapter mAdapter;
	private FlowIndicator mIndicator;
	/** 实际图片数量 */
	private int mSideBuffer = 1;
	private int mCurrentPosition;
	private int mLastScroll;
	/**
	 * The task reads this on each run, so a change applies from the next post.
	 */
	private long mTimeSpan = 3000;
	/**
	 * Only startAutoFlow sets this, and it is never cleared here. Once set, attaching and each
	 * finished drag restart the timer.
	 */
	private boolean mAutoFlow;
	private float mDownX;
	private final int mTouchSlop;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	/**
	 * Each run turns one page and posts itself again. startAutoFlow removes the pending post
	 * first, which keeps a single chain running.
	 */
	private final Runnable mFlowTask = new Runnable() {
		@Override
		public void run() {
			setSelection(mCurrentPosition + 1);
			mHandler.postDelayed(this, mTimeSpan);
		}
	};

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setmSideBuffer(int sideBuffer) {
		mSideBuffer = sideBuffer;
	}

	/**
	 * 实际图片数量，指示器按它画点
	 */
	public int getViewsCount() {
		return mSideBuffer;
	}

	public void setFlowIndicator(FlowIndicator indicator) {
		mIndicator = indicator;
		// The indicator hears of the next switch only, not of the page already shown.
		indicator.setViewFlow(this);
	}

	public void setTimeSpan(long timeSpan) {
		mTimeSpan = timeSpan;
	}

	/**
	 * 每隔 timeSpan 毫秒切换到下一页
	 */
	public void startAutoFlow() {
		mAutoFlow = true;
		// Dropping the pending post restarts the full interval and avoids a second chain.
		mHandler.removeCallbacks(mFlowTask);
		mHandler.postDelayed(mFlowTask, mTimeSpan);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (mAutoFlow) {
			startAutoFlow();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// 所在界面关闭时停止定时切换，重新显示时接着切换
		mHandler.removeCallbacks(mFlowTask);
		super.onDetachedFromWindow();
	}

	@Override
	public Adapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		mAdapter = adapter;
		// The kept position is reused and clamped, so a shorter adapter lands on its last page.
		setSelection(mCurrentPosition);
	}

	@Override
	public View getSelectedView() {
		return getChildAt(0);
	}

	@Override
	public int getSelectedItemPosition() {
		return mCurrentPosition;
	}

	/**
	 * 换上 position 位置的视图并通知指示器，position 限于适配器的首末两页之间
	 */
	@Override
	public void setSelection(int position) {
		// Clamps to the adapter's range: with 5 items, 7 becomes 4 and -1 becomes 0. At the last
		// page the timer keeps re-showing that same page.
		position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
		mCurrentPosition = position;
		// The old child is taken before removal so the adapter can reuse it.
		View old = getChildAt(0);
		removeAllViewsInLayout();
		View child = mAdapter.getView(position, old, this);
		// Clears any drag offset left on a reused view.
		child.setTranslationX(0);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		// Adds without a layout pass per add; requestLayout below asks for one pass.
		addViewInLayout(child, 0, params, true);
		requestLayout();
		invalidate();
		if (mIndicator != null) {
			mIndicator.onSwitched(child, position);
			notifyScrolled();
		}
	}

	private void notifyScrolled() {
		// For example, position 7 with mSideBuffer 3 and width 480 gives 480. mSideBuffer must not
		// be zero.
		int h = mCurrentPosition % mSideBuffer * getWidth();
		mIndicator.onScrolled(h, 0, mLastScroll, 0);
		// This becomes the oldh of the next call.
		mLastScroll = h;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		View child = getChildAt(0);
		if (child != null) {
			child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		View child = getChildAt(0);
		if (child != null) {
			child.layout(0, 0, right - left, bottom - top);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// 宽度变了，指示器的位置跟着重算
		if (mIndicator != null) {
			notifyScrolled();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownX = ev.getX();
		}
		// Takes the gesture only once it has moved sideways past the slop from the down point, so
		// taps and vertical moves still reach the child.
		return ev.getAction() == MotionEvent.ACTION_MOVE
				&& Math.abs(ev.getX() - mDownX) > mTouchSlop;
	}

	/**
	 * 拖动时页面跟手移动，松手时拖过四分之一宽度就切到相邻一页
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		View child = getChildAt(0);
		float dx = ev.getX() - mDownX;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (child != null) {
				child.setTranslationX(dx);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A quarter of the width decides, using integer division: at width 480, dx -130 goes
			// to the next page, while dx 100 springs back.
			if (dx < -getWidth() / 4) {
				setSelection(mCurrentPosition + 1);
			} else if (dx > getWidth() / 4) {
				setSelection(mCurrentPosition - 1);
			} else if (child != null) {
				child.setTranslationX(0);
			}
			// Restarting here keeps the timer from turning the page right after the finger lifts.
			if (mAutoFlow) {
				startAutoFlow();
			}
			break;
		}
		return true;
	}
}
