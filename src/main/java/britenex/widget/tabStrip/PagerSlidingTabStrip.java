/*
 * The tabs are TextViews of equal weight in a horizontal LinearLayout that fills the scroll view.
 * setViewPager builds them from the pager's adapter, so the adapter must already be set on the
 * pager. selectedPosition drives the text colours and the underline drawn in onDraw. It changes
 * when a page is selected in the pager, or when setselectedPosition is called.
 */
package britenex.widget.tabStrip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; the selected tab is drawn in the accent colour and underlined. Page changes are
 * handed on to the listener set with setOnPageChangeListener.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

	private static final int SELECTED_COLOR = Color.rgb(0xE5, 0x3A, 0x3A);
	private static final int NORMAL_COLOR = Color.rgb(0x33, 0x33, 0x33);

	/** The tab drawn as selected. */
	public int selectedPosition;

	private final LinearLayout tabsContainer;
	private final Paint indicatorPaint = new Paint();
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegate;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Filling the viewport lets the weighted tabs stretch to the strip's full width.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default, and the underline is drawn there.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		indicatorPaint.setColor(SELECTED_COLOR);
	}

	/**
	 * Only the highlight changes; the pager stays on its page.
	 */
	public void setselectedPosition(int position) {
		selectedPosition = position;
		updateTabStyles();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		delegate = listener;
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		// The listener is added rather than set, so other listeners on the pager keep their
		// events. The strip updates itself and then forwards each event to the delegate.
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
				if (delegate != null) {
					delegate.onPageScrolled(position, offset, offsetPixels);
				}
			}

			@Override
			public void onPageSelected(int position) {
				setselectedPosition(position);
				if (delegate != null) {
					delegate.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (delegate != null) {
					delegate.onPageScrollStateChanged(state);
				}
			}
		});
		// The tabs are built at once from the pager's adapter.
		notifyDataSetChanged();
	}

	/** Makes one tab per page of the pager's adapter. */
	public void notifyDataSetChanged() {
		// Old tabs are removed first, so repeated calls do not add duplicates.
		tabsContainer.removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			// This final copy is what each tab's click listener captures.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(20, 16, 20, 16);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 shares the width equally; with two tabs, each takes half.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
		}
		// selectedPosition is not reset here. If it lies beyond the new count, no tab is coloured
		// and no underline is drawn.
		updateTabStyles();
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selectedPosition ? SELECTED_COLOR : NORMAL_COLOR);
		}
		// invalidate makes onDraw move the underline to the new tab.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// getChildAt gives null for a position with no tab, which skips the underline.
		View tab = tabsContainer.getChildAt(selectedPosition);
		if (tab != null) {
			// The underline is a 6-pixel bar at the bottom of the strip, spanning the selected
			// tab's left and right edges.
			canvas.drawRect(tab.getLeft(), getHeight() - 6, tab.getRight(), getHeight(), indicatorPaint);
		}
	}
}
