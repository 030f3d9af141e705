/*
 * Checks Qlc_chart miss counts. For the smallest number absent from the newest draw, the count in
 * the newest row must be the previous row's count plus one. If that number was drawn in the
 * previous issue, the count must be 1.
 */
package britenex.trend;

import static org.junit.Assert.assertEquals;

import britenex.TestBackend;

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
public class Qlc_chartTest {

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
	public void missCountsGrowUntilANumberIsDrawn() throws Exception {
		Qlc_chart screen = Robolectric.buildActivity(Qlc_chart.class).setup().get();
		TestBackend.await(() -> screen.listView.getAdapter().getCount() == 50);
		List<TrendMethods.Draw> draws = backend.trend.draws.get("qlc");
		int n = 0;
		while (contains(draws.get(draws.size() - 1).numbers, n + 1)) n++;
		// n+1 is not in the last draw: its miss there is one more than in the issue before, or 1
		String[] before = ChartTestRows.cells(screen.listView.getAdapter(), 48, screen.listView);
		String[] last = ChartTestRows.cells(screen.listView.getAdapter(), 49, screen.listView);
		// A number drawn in the previous issue had a miss count of zero there, so its expected
		// count now is 1.
		int previous = contains(draws.get(draws.size() - 2).numbers, n + 1) ? 0 : Integer.parseInt(before[n]);
		assertEquals(String.valueOf(previous + 1), last[n]);
	}

	/**
	 * Looks only at the first seven entries of a draw.
	 */
	static boolean contains(int[] numbers, int x) {
		for (int i = 0; i < 7; i++) if (numbers[i] == x) return true;
		return false;
	}
}
