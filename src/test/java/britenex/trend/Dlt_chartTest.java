/*
 * Checks that Dlt_chart, once all 50 rows have loaded from the test backend, can switch to its
 * back-zone tab. It then checks that the newest row shows the last draw's two back balls,
 * zero-padded, in their own columns.
 */
package britenex.trend;

import static org.junit.Assert.assertEquals;

import britenex.TestBackend;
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
public class Dlt_chartTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void backZoneTabShowsTheTwoBackBallsOfTheLastDraw() throws Exception {
		Dlt_chart screen = Robolectric.buildActivity(Dlt_chart.class).setup().get();
		// A row count of 50 marks the end of the load, so rows are not read while the list is
		// still partial.
		TestBackend.await(() -> screen.items.size() == 50);
		screen.findViewById(R.id.back_title).performClick();
		List<TrendMethods.Draw> draws = backend.trend.draws.get("dlt");
		int[] last = draws.get(draws.size() - 1).numbers;
		// Row 49 is the last of the 50 loaded rows and stands for the newest draw.
		String[] cells = ChartTestRows.cells(screen.listView.getAdapter(), 49, screen.listView);
		assertEquals(12, cells.length);
		// Elements 5 and 6 of a draw are the back balls. With 12 columns, ball b sits at cell b-1,
		// so 07 is expected at cell 6.
		assertEquals(String.format("%02d", last[5]), cells[last[5] - 1]);
		assertEquals(String.format("%02d", last[6]), cells[last[6] - 1]);
	}
}
