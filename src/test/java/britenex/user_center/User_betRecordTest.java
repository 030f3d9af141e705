/*
 * Checks that the bet-record screen fills its tabs from the backend: the all tab with six records
 * for the month and the singles tab with three. It then checks that choosing a wider range in the
 * filter header reloads the all tab and hides the header.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class User_betRecordTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		SignIn.as("zhangsan", "secret1");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void tabsListTheMonthAndTheFilterWidensTheRange() throws Exception {
		User_betRecord screen = Robolectric.buildActivity(User_betRecord.class).setup().get();
		// Both tabs fill asynchronously, and allFragment only exists after the pager creates it,
		// hence the null check.
		TestBackend.await(() -> screen.allFragment != null && screen.allFragment.records.size() == 6
				&& screen.singleFragment.records.size() == 3);

		// The title opens the filter header fragment, whose view may not exist yet.
		screen.findViewById(R.id.top_titlt2).performClick();
		TestBackend.await(() -> screen.headerFragment != null && screen.headerFragment.getView() != null);
		((ViewGroup) screen.headerFragment.getView()).getChildAt(4).performClick();
		// Child 4 of the header is a range wide enough to take in a seventh, older record.
		TestBackend.await(() -> screen.allFragment.records.size() == 7);
		assertEquals(true, screen.headerFragment.isHidden());
	}
}
