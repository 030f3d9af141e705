/*
 * Draws a row of page dots for an attached ViewFlow, with one larger highlighted dot that slides
 * along the row as the flow scrolls. The flow drives it through the FlowIndicator methods.
 * setViewFlow stores the flow and its width. Each onScrolled call folds the scroll position into
 * one cycle of pages and invalidates, so onDraw can turn pixels of scroll into pixels between
 * dots. Measuring sizes the view to fit the dots unless the parent fixes the size. When
 * autoHideDelay is above zero, scrolling shows the view and starts or resets an AutoHideTask, and
 * the end of an animation reporting to this listener sets the view GONE.
 */
package britenex.userInterface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import britenex.res.Styleable;

/**
 * 以圆点显示 ViewFlow 当前页的指示器
 */
public class CircleFlowIndicator extends View implements FlowIndicator,
		AnimationListener {

	private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Default dot radius in pixels; the XML constructor may replace it.
	 */
	private float radius = 4;
	/**
	 * Distance between neighbouring dot centres, by default three radii. With radius 4 the centres
	 * are 12 apart, leaving a gap of 4 between circle edges.
	 */
	private float spacing = radius * 2 + radius;
	/**
	 * Added to the radius of the highlighted dot only, so it draws slightly larger than the
	 * others.
	 */
	private float highlightExtraRadius = .5f;

	/**
	 * Scroll position reduced modulo the total width of all pages; onDraw turns it into the
	 * highlight's offset from the first dot.
	 */
	private int scrollOffset = 0;
	private int flowWidth = 0;
	/**
	 * Only values above zero make startRefreshTask start or reset the auto hide task.
	 */
	int autoHideDelay = 0;
	private ViewFlow viewFlow;
	Animation fadeAnimation;
	/**
	 * Defaults to this view, whose onAnimationEnd hides the indicator.
	 */
	public AnimationListener animationListener = this;
	boolean hideWhenIdle = false;
	/**
	 * Creates a circle flow indicator
	 * 
	 * @param context
	 *            the {@link View} {@link Context}
	 */
	public CircleFlowIndicator(Context context) {
		super(context);
		initPaints(0xffffffff, 0xffffffff, 1, 0);
	}

	/**
	 * Creates a circle flow indicator
	 * 
	 * @param context
	 *            the {@link View} {@link Context}
	 * @param attrs
	 *            the {@link AttributeSet}
	 */

	public CircleFlowIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				Styleable.CircleFlowIndicator);
		// Attributes are read by index from the styleable array. Each type picks stroke (0) or
		// fill (1) in initPaints, and the defaults give a filled active dot and an outlined
		// inactive one.
		int activeType = typedArray.getInt(6, 1);
		final int activeColor = typedArray
				.getColor(0,
						0xffffffff);
		int inactiveType = typedArray.getInt(5, 0);
		final int inactiveColor = typedArray
				.getColor(1,
						 0x44ffffff);

		radius = typedArray.getDimension(2,
				4);
		// Spacing is read after the radius so that its default can follow a radius taken from XML.
		spacing = typedArray.getDimension(7,
				radius * 2 + radius);
		highlightExtraRadius = typedArray
				.getDimension(
						8, .5f);
		autoHideDelay = typedArray
				.getInt(4, 0);
		hideWhenIdle = typedArray.getBoolean(
				3,
				false);
		typedArray.recycle();
		
		initPaints(activeColor, inactiveColor, activeType, inactiveType);
		
	}

	private int measureWidth(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Without a flow, the width is computed for three dots, the same count onDraw falls
			// back to.
			int count = 3;
			if (viewFlow != null) {
				count = viewFlow.getViewsCount();
			}
			// Width is all the diameters plus the gaps between them, plus padding and one pixel.
			// With 3 dots, radius 4, spacing 12 and no padding it is 24 + 8 + 1 = 33.
			result = (int) (getPaddingLeft()
					+ getPaddingRight() + (count * 2 * radius)
					+ ((count - 1) * (spacing - 2 * radius)) + 1);
			// AT_MOST caps the natural width at the parent's limit; UNSPECIFIED keeps it as
			// computed.
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
			
		}
		return result;
	}

	private int measureHeight(int measureSpec) {
		int result = 0;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// One diameter plus vertical padding and one pixel, e.g. 9 for radius 4 with no
			// padding.
			result = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
			if (specMode == MeasureSpec.AT_MOST) {
				result = Math.min(result, specSize);
			}
		}
		return result;
	}

	private void initPaints(int activeColor, int inactiveColor,
			int activeType, int inactiveStyle) {
		
		// Unknown style values fall back to an outline for inactive dots and a fill for the active
		// dot.
		switch (inactiveStyle) {
		case 0:
			inactivePaint.setStyle(Paint.Style.STROKE);
			break;
		case 1:
			inactivePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			inactivePaint.setStyle(Paint.Style.STROKE);
			break;
		}
		inactivePaint.setColor(inactiveColor);
		
		switch (activeType) {
		case 0:
			activePaint.setStyle(Paint.Style.STROKE);
			break;
		case 1:
			activePaint.setStyle(Paint.Style.FILL);
			break;
		default:
			activePaint.setStyle(Paint.Style.FILL);
			break;
		}
		activePaint.setColor(activeColor);
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		
			// Each scroll shows the indicator again and restarts the hide countdown when auto
			// hiding is on.
			setVisibility(View.VISIBLE);
			startRefreshTask();
		
		// The width is re-read on every scroll because it may still be zero if setViewFlow ran
		// before layout.
		flowWidth = viewFlow.getWidth();
		// The product guards the modulo against a zero divisor. With 3 pages of 480 pixels, h =
		// 2160 becomes 2160 % 1440 = 720.
		if ((viewFlow.getViewsCount() * flowWidth) != 0)
			scrollOffset = h%(viewFlow.getViewsCount() * flowWidth);
		else
			scrollOffset = h;

		invalidate();
	}

	/**
	 * 
	 * 启动自动隐藏任务，已在运行时重新计时
	 *
	 * @MenthodName: startRefreshTask
	 */
	private void startRefreshTask() {
		if (this.autoHideDelay > 0) {
			// At most one task is kept: a running one is reset, otherwise a new one is created and
			// executed.
			if ((refreshTask != null) && refreshTask.running) {
				refreshTask.reset();
			} else {
				refreshTask = new AutoHideTask(this);
				refreshTask.execute();
			}
		}
	}

	@Override
	public void onSwitched(View view, int position) {
	}

	@Override
	/**
	 * 绘制当前点，并且滑动
	 * @MenthodName:  onDraw
	 * @param         canvas
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = 3;
		if (viewFlow != null) {
			count = viewFlow.getViewsCount();
		}

		int paddingLeft = getPaddingLeft();

		float val1;
		//当前点相对第一个点的偏移
		float val2;

		// Inactive dots are drawn first so the highlight is painted over them. val2 stays zero
		// here, so every dot sits in its fixed slot.
		for (int iLoop = 0; iLoop < count; iLoop++) {
			val2 = 0f;
			val1 = paddingLeft + radius + iLoop * spacing;
			canvas.drawCircle(val1 + val2, getPaddingTop() + radius, radius,
					inactivePaint);
		}
		if (flowWidth != 0) {
			// One page width of scroll moves the highlight by one spacing. For example, 720 pixels
			// over 480-pixel pages with spacing 12 gives 18, halfway between the second and third
			// dots.
			val2 = scrollOffset * spacing / flowWidth;
		} else {
			val2 = 0;
		}
		// The highlight starts from the first dot's centre and is shifted right by val2.
		val1 = paddingLeft + radius;
		canvas.drawCircle(val1 + val2, getPaddingTop() + radius, radius
				+ highlightExtraRadius, activePaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec),
				measureHeight(heightMeasureSpec));
	}

	/**
	 * Set the fill color of the inner circle
	 * 
	 * @param color
	 *            the fill color of the inner circle
	 */
	public void setFillColor(int color) {
		activePaint.setColor(color);
		invalidate();
	}

	/**
	 * Set the stroke color of all not drawn in fill color circles
	 * 
	 * @param color
	 *            the stroke color of all not drawn in fill color circles
	 */
	public void setStrokeColor(int color) {
		inactivePaint.setColor(color);
		invalidate();
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		startRefreshTask();
		viewFlow = view;
		// The width may be zero if the flow is not laid out yet; onDraw then keeps the highlight
		// on the first dot until onScrolled updates it.
		flowWidth = viewFlow.getWidth();
		invalidate();
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		// Hides the view when an animation reporting to this listener ends; a later scroll makes
		// it visible again.
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
	}

	/**
	 * Kept across calls to startRefreshTask so a running task is reset rather than duplicated.
	 */
	private AutoHideTask refreshTask;

}
