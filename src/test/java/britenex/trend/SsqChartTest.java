/*
 * Loads SsqChart and checks the red table's newest row against the newest ssq draw in the test
 * backend: issue suffix, column count and ball cells. It then taps the blue title and checks that
 * the same screen swaps in the blue adapter and header. It also checks that the blue ball appears
 * in its column.
 */
package britenex.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;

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
public class SsqChartTest {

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
	public void showsTheLast50DrawsAsMissRowsAndSwitchesToBlue() throws Exception {
		SsqChart screen = Robolectric.buildActivity(SsqChart.class).setup().get();
		TestBackend.await(() -> screen.dataList.size() == 50);
		List<TrendMethods.Draw> draws = backend.trend.draws.get("ssq");
		TrendMethods.Draw last = draws.get(draws.size() - 1);
		ListAdapter red = screen.listView.getAdapter();
		assertEquals(50, red.getCount());
		// The issue column shows only the last three characters of the issue number.
		assertEquals(last.issue.substring(last.issue.length() - 3), ChartTestRows.issue(red, 49, screen.listView));
		String[] cells = ChartTestRows.cells(red, 49, screen.listView);
		// The red table has 33 columns, and red ball r appears zero-padded at cell r-1, so 05 is
		// at cell 4.
		assertEquals(33, cells.length);
		// The first six numbers are the reds; numbers[6] is the blue ball, checked after the
		// switch.
		for (int i = 0; i < 6; i++) {
			assertEquals(String.format("%02d", last.numbers[i]), cells[last.numbers[i] - 1]);
		}

		screen.findViewById(R.id.blue_title).performClick();
		// Tapping the blue title replaces the adapter and header in place rather than starting
		// another screen.
		assertTrue(screen.listView.getAdapter() instanceof BlueBallAdapter2);
		assertEquals(View.VISIBLE, screen.blueHead.getVisibility());
		assertEquals(View.GONE, screen.redHead.getVisibility());
		String[] blue = ChartTestRows.cells(screen.listView.getAdapter(), 49, screen.listView);
		assertEquals(String.format("%02d", last.numbers[6]), blue[last.numbers[6] - 1]);
	}
}
