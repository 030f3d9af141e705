/*
 * Checks the Syx5_notice_classify and Sex5_notice_classify draw screens, each opened with a
 * province index and a name. Each test waits until noticeItems holds at least one draw. The first
 * test checks the ball colours and the bet link shown for province 0. The second checks that
 * province 2 has no bet link and that its chart menu opens a trend screen set for twelve numbers.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Syx5_notice_classifyTest {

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
	public void aSoldProvinceShowsItsDrawsAndItsBetButtonOpensTheBettingPage() throws Exception {
		Intent intent = new Intent().putExtra("lotId", 0).putExtra("lotName", "山东11选5");
		Syx5_notice_classify screen = Robolectric.buildActivity(Syx5_notice_classify.class, intent).setup().get();
		TestBackend.await(() -> screen.noticeItems.size() > 0);
		LinearLayout balls = screen.findViewById(R.id.notice_firstview_layout_ball);
		// The latest draw shows five balls; positions 2 and 3 carry the yellow and blue ids, so
		// the colour depends on the ball's position.
		assertEquals(5, balls.getChildCount());
		assertEquals(R.id.text_yellowball, balls.getChildAt(2).getId());
		assertEquals(R.id.text_blueball, balls.getChildAt(3).getId());

		// The bet link shows for this province, and clicking its name starts the betting page with
		// LotId 62.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.notice_jumptok3_layout).getVisibility());
		screen.findViewById(R.id.notice_jumptok3_txtName).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("britenex.lotteryPage.Lot_11x5_mainActivity", next.getComponent().getClassName());
		assertEquals(62, next.getIntExtra("LotId", 0));
	}

	@Test
	public void the12x5ChartMenuOpensATrendForTwelveNumbers() throws Exception {
		Intent intent = new Intent().putExtra("lotId", 2).putExtra("lotName", "四川12选5");
		Sex5_notice_classify screen = Robolectric.buildActivity(Sex5_notice_classify.class, intent).setup().get();
		TestBackend.await(() -> screen.noticeItems.size() > 0);
		assertEquals(View.GONE, screen.findViewById(R.id.notice_jumptok3_layout).getVisibility());
		screen.findViewById(R.id.top_left2_chart).performClick();
		// The chart button opens a popup window whose grid lists plays; performItemClick on
		// position 0 picks the first one.
		GridView plays = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.notice_plays_gridView);
		plays.performItemClick(null, 0, 0);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("britenex.trend.Syx5_rxChart", next.getComponent().getClassName());
		// The trend screen is told it serves twelve numbers, gets -1 as lotId and takes the string
		// key "kl12sc" instead.
		assertEquals(true, next.getBooleanExtra("isSex5", false));
		assertEquals(-1, next.getIntExtra("lotId", 0));
		assertEquals("kl12sc", next.getStringExtra("lotStr"));
	}
}
