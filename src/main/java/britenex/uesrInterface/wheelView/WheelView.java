/*
 * Draws an adapter's strings as a vertical wheel and turns drags into item steps. setViewAdapter
 * sets the paint's text size, which fixes the item height and so the measured size. onDraw places
 * each item by its distance from currentItem. onTouchEvent adds up the drag and calls
 * setCurrentItem once per item height. setCurrentItem alone changes the item and notifies the
 * changing listeners; scroll listeners hear touch down and touch up or cancel.
 */
package britenex.uesrInterface.wheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items, the current one in the middle. Dragging up or down
 * moves the current item by one for each item height dragged.
 */
public class WheelView extends View
{
	/**
	 * Five rows fit the measured height: two above the current one and two below.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private ArrayWheelAdapter adapter;
	private int currentItem = 0;
	private float lastY;
	/**
	 * Drag distance not yet turned into steps; it is positive when the finger moves up.
	 */
	private float dragged;
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public void setViewAdapter(ArrayWheelAdapter adapter)
	{
		this.adapter = adapter;
		paint.setTextSize(adapter.getTextSizePx());
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener)
	{
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener)
	{
		scrollingListeners.add(listener);
	}

	public int getCurrentItem()
	{
		return currentItem;
	}

	public void setCurrentItem(int index)
	{
		// Out-of-range or unchanged indexes are ignored, so a drag past either end stops at the
		// first or last item and listeners hear only real changes.
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem)
			return;
		int old = currentItem;
		currentItem = index;
		invalidate();
		for (OnWheelChangedListener listener : changingListeners)
			listener.onChanged(this, old, currentItem);
	}

	private int getItemHeight()
	{
		// Twice the text size: at 24 sp with a scaled density of 2, the text is 48 px and each row
		// 96 px.
		return (int) (paint.getTextSize() * 2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int width = (int) (paint.measureText("0") * 3);
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		if (adapter == null)
			return;
		int itemHeight = getItemHeight();
		float centreY = getHeight() / 2f;
		float x = getWidth() / 2f;
		// Offset that centres the text vertically on its row, since drawText takes a baseline.
		float baseline = -(paint.ascent() + paint.descent()) / 2;
		paint.setColor(Color.LTGRAY);
		canvas.drawLine(0, centreY - itemHeight / 2f, getWidth(), centreY - itemHeight / 2f, paint);
		canvas.drawLine(0, centreY + itemHeight / 2f, getWidth(), centreY + itemHeight / 2f, paint);
		for (int i = 0; i < adapter.getItemsCount(); i++)
		{
			int distance = i - currentItem;
			// With VISIBLE_ITEMS at 5, only distances from -2 to 2 are drawn.
			if (Math.abs(distance) > VISIBLE_ITEMS / 2)
				continue;
			paint.setColor(distance == 0 ? Color.BLACK : Color.GRAY);
			canvas.drawText(adapter.getItemText(i), x, centreY + distance * itemHeight + baseline, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (adapter == null)
			return false;
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				dragged = 0;
				for (OnWheelScrollListener listener : scrollingListeners)
					listener.onScrollingStarted(this);
				break;
			case MotionEvent.ACTION_MOVE:
				dragged += lastY - event.getY();
				lastY = event.getY();
				int itemHeight = getItemHeight();
				// With 96 px rows, a 200 px upward drag gives two steps forward and carries 8 px
				// over to the next move.
				while (dragged >= itemHeight)
				{
					setCurrentItem(currentItem + 1);
					dragged -= itemHeight;
				}
				while (dragged <= -itemHeight)
				{
					setCurrentItem(currentItem - 1);
					dragged += itemHeight;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				for (OnWheelScrollListener listener : scrollingListeners)
					listener.onScrollingFinished(this);
				break;
		}
		return true;
	}
}
