/*
 * Checks the ViewFlow banner and its CircleFlowIndicator using an endless three-page adapter. Auto
 * flow steps one item per time span, and the indicator's scrollOffset follows page index times
 * banner width. Swipes move one page or, at position 0, stay put. Auto flow also pauses while the
 * banner is detached. setUp lays the banner out 300 px wide with a 100 ms span and selects 3000, a
 * multiple of three far from either end, so positions and pages stay in step.
 */
package britenex.userInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ViewFlowTest {

	private ViewFlow viewFlow;
	private CircleFlowIndicator indicator;

	/** Endless adapter over three pages, as the main page's banner uses. */
	private static class PagesAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// Integer.MAX_VALUE makes the list practically endless; positions map to pages by
			// modulo 3.
			return Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return position % 3;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a given view when there is one. The text names the page, so position 3001
			// reads "page 1".
			TextView view = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
			view.setText("page " + position % 3);
			return view;
		}
	}

	@Before
	public void setUp() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		viewFlow = new ViewFlow(activity, null);
		indicator = new CircleFlowIndicator(activity);
		root.addView(viewFlow, new LinearLayout.LayoutParams(300, 150));
		root.addView(indicator);
		activity.setContentView(root);

		viewFlow.setAdapter(new PagesAdapter());
		viewFlow.setmSideBuffer(3);
		viewFlow.setFlowIndicator(indicator);
		// With 100 ms set, each 100 ms of idle looper time should advance auto flow by exactly one
		// item.
		viewFlow.setTimeSpan(100);
		// 3000 divides by 3, so the banner starts on page 0 with room to move both ways.
		viewFlow.setSelection(3000);
	}

	private int indicatorOffset() {
		// scrollOffset is read by reflection rather than through a public accessor.
		return ReflectionHelpers.getField(indicator, "scrollOffset");
	}

	/** Drags a finger across the banner from one x to another, by way of the middle. */
	private void swipe(float fromX, float toX) {
		// Pending layout and selection messages are run first so the gesture hits a laid-out
		// banner.
		shadowOf(Looper.getMainLooper()).idle();
		long now = SystemClock.uptimeMillis();
		viewFlow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		// The move passes through x = 150, the middle of the 300 px banner.
		viewFlow.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 150, 50, 0));
		viewFlow.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void autoFlowMovesToTheNextPageAndTheDotFollows() {
		viewFlow.startAutoFlow();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

		assertEquals(3001, viewFlow.getSelectedItemPosition());
		assertEquals("page 1", ((TextView) viewFlow.getSelectedView()).getText().toString());
		assertEquals(300, viewFlow.getWidth());
		// The offset is page times width: page 1 at 300 px gives 300.
		assertEquals(1 * 300, indicatorOffset());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(3002, viewFlow.getSelectedItemPosition());
		assertEquals(2 * 300, indicatorOffset());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(3003, viewFlow.getSelectedItemPosition());
		// At 3003 the page wraps back to 0, and so does the offset.
		assertEquals(0, indicatorOffset());
	}

	@Test
	public void swipeLeftShowsTheNextPage() {
		// Dragging from 250 to 50 moves the content left, which brings in the next item.
		swipe(250, 50);

		assertEquals(3001, viewFlow.getSelectedItemPosition());
		assertEquals("page 1", ((TextView) viewFlow.getSelectedView()).getText().toString());
		assertEquals(300, indicatorOffset());
	}

	@Test
	public void swipeRightOnTheFirstPageStaysThere() {
		// Position 0 has nothing before it, so a right swipe must leave it there.
		viewFlow.setSelection(0);
		swipe(50, 250);

		assertEquals(0, viewFlow.getSelectedItemPosition());
		assertEquals("page 0", ((TextView) viewFlow.getSelectedView()).getText().toString());
		assertEquals(0, indicatorOffset());
	}

	@Test
	public void autoFlowStopsWhileTheBannerIsOffTheScreenAndGoesOnWhenBack() {
		viewFlow.startAutoFlow();
		ViewGroup root = (ViewGroup) viewFlow.getParent();
		root.removeView(viewFlow);
		// Three spans pass while detached and the selection must not move.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals(3000, viewFlow.getSelectedItemPosition());

		// Re-adding at index 0 with the same size restores the layout, after which one span gives
		// one step.
		root.addView(viewFlow, 0, new LinearLayout.LayoutParams(300, 150));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(3001, viewFlow.getSelectedItemPosition());
	}
}
