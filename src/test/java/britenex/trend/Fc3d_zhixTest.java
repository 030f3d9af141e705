/*
 * Drives the Fc3d_zhix straight trend screen and the Fc3d_zuxuan group screen against the test
 * backend. The first test checks the units page against the newest fc3d draw. It then picks the
 * second play in the title popup and expects the group screen with play 1 and the same lotId. The
 * second test opens the group screen with play 2 for the pl3 draws and checks its title and span
 * page. It then checks that leaving goes to the pl3 or fc3d main picker depending on lotId.
 */
package britenex.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import britenex.TestBackend;
import britenex.lotteryPage.fc3d_main;
import britenex.lotteryPage.pl3_main;
import britenex.tc.R;

import java.util.List;

import lotterybackend.LotteryBackend;
import lotterybackend.TrendMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Fc3d_zhixTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Each pager page is a view that holds one chart list; this pulls out that list.
	 */
	static ListView page(View pageView) {
		return (ListView) pageView.findViewById(R.id.chart_page_list);
	}

	@Test
	public void unitsPageShowsTheLastDigitAndThePopupOpensGroupThree() throws Exception {
		Intent intent = new Intent().putExtra("lotId", 6);
		Fc3d_zhix screen = Robolectric.buildActivity(Fc3d_zhix.class, intent).setup().get();
		TestBackend.await(() -> screen.dataList.size() == 50);
		List<TrendMethods.Draw> draws = backend.trend.draws.get("fc3d");
		// numbers[2] is the units digit of the newest draw.
		int units = draws.get(draws.size() - 1).numbers[2];
		screen.findViewById(R.id.fc3d_zhixthird).performClick();
		assertEquals(2, screen.pager.getCurrentItem());
		ListView list = page((View) screen.pagerAdapter.pages.get(2));
		// Digit columns run from 0, so digit d is expected at cell d; a units digit of 4 gives "4"
		// at cell 4.
		assertEquals(String.valueOf(units), ChartTestRows.cells(list.getAdapter(), 49, list)[units]);

		screen.findViewById(R.id.top_chart_layout).performClick();
		GridView plays = (GridView) screen.popupWindow.getContentView().findViewById(R.id.notice_plays_gridView);
		// Grid position 1 is the group-three entry, so the started screen should receive play 1.
		plays.performItemClick(null, 1, 1);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Fc3d_zuxuan.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("play", 0));
		assertEquals(6, next.getIntExtra("lotId", 0));
	}

	@Test
	public void groupSixShowsTheSpanAndBackOpensThePicker() throws Exception {
		Intent intent = new Intent().putExtra("lotId", 63).putExtra("play", 2);
		Fc3d_zuxuan screen = Robolectric.buildActivity(Fc3d_zuxuan.class, intent).setup().get();
		assertEquals("组选六", screen.titleView.getText().toString());
		TestBackend.await(() -> screen.secondPageList.size() == 50);
		// Index 99 is taken as the newest pl3 draw, which assumes the backend keeps 100 per code.
		int[] last = backend.trend.draws.get("pl3").get(99).numbers;
		// The span is max minus min of the three digits; for example 2, 7, 5 gives 7 - 2 = 5, so
		// cell 5 must read "5".
		int span = Math.max(last[0], Math.max(last[1], last[2])) - Math.min(last[0], Math.min(last[1], last[2]));
		ListView list = page((View) screen.pagerAdapter.pages.get(1));
		assertEquals(String.valueOf(span), ChartTestRows.cells(list.getAdapter(), 49, list)[span]);

		// Key code 4 is KEYCODE_BACK. With lotId 63 the screen should start the pl3 picker, while
		// the lotId 6 screen below goes to the fc3d picker via its return button.
		screen.onKeyDown(4, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 4));
		assertEquals(pl3_main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		Fc3d_zuxuan fc3d = Robolectric.buildActivity(Fc3d_zuxuan.class, new Intent().putExtra("lotId", 6)).setup().get();
		fc3d.findViewById(R.id.top_chart_return).performClick();
		assertEquals(fc3d_main.class.getName(), shadowOf(fc3d).getNextStartedActivity().getComponent().getClassName());
	}
}
