/*
 * Opens the OpenDetail draw screen for a lottery id and issue, then checks the issue title, the
 * row of number balls, the sales line and the prize-level list. The games covered are a
 * red-and-blue ball game, a three-digit game and a K3 game. Each test waits for the prize adapter
 * to reach the count for that game, 6, 3 or 7, before reading any view.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;

import britenex.Model.OPen_winType;
import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;
import lotterybackend.TrendMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenDetailTest {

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
	 * The screen reads the lottery from "LotId" and the issue from "LotIssue"; setup runs the full
	 * lifecycle before the activity is returned.
	 */
	OpenDetail open(int lotId, String issue) {
		Intent intent = new Intent().putExtra("LotId", lotId).putExtra("LotIssue", issue);
		return Robolectric.buildActivity(OpenDetail.class, intent).setup().get();
	}

	@Test
	public void showsTheDrawsNumbersSalesAndPrizeLevels() throws Exception {
		TrendMethods.Draw draw = backend.trend.draws.get("ssq").get(98);
		OpenDetail screen = open(5, draw.issue);
		TestBackend.await(() -> screen.adapter.getCount() == 6);
		assertEquals("第" + draw.issue + "期", screen.issueText.getText().toString());
		LinearLayout balls = screen.findViewById(R.id.opendetail_layout_ball);
		// Seven balls, and the seventh carries the blue-ball id, so the last drawn number is shown
		// as the blue one.
		assertEquals(7, balls.getChildCount());
		assertEquals(R.id.text_blueball, balls.getChildAt(6).getId());
		assertEquals("一等奖", ((OPen_winType) screen.adapter.getItem(0)).getName());
		assertEquals(true, screen.saleText.getText().toString().startsWith("本期销量："));
	}

	@Test
	public void digitGamesShowBoxesAndAnEmptyNumberDrawsNoBall() throws Exception {
		OpenDetail screen = open(6, backend.trend.draws.get("fc3d").get(99).issue);
		TestBackend.await(() -> screen.adapter.getCount() == 3);
		LinearLayout balls = screen.findViewById(R.id.opendetail_layout_ball);
		// The three-digit game draws its numbers as rectangles, one per digit.
		assertEquals(R.id.text_redrect, balls.getChildAt(0).getId());
		assertEquals(3, balls.getChildCount());

		// Calling showRedBlueBalls directly with an empty string must clear the row and add no
		// view at all.
		screen.showRedBlueBalls("");
		assertEquals(0, balls.getChildCount());
	}

	@Test
	public void aK3DrawIsColouredByItsPatternWithK3PrizeLevels() throws Exception {
		TrendMethods.Draw draw = backend.trend.draws.get("k3js").get(99);
		OpenDetail screen = open(86, draw.issue);
		TestBackend.await(() -> screen.adapter.getCount() == 7);
		int[] n = draw.numbers;
		// The expected colour comes from the draw: violet when the first and third numbers match,
		// yellow when an adjacent pair matches, and blue otherwise. For 3,3,5 the first two match,
		// giving yellow.
		int ball = n[0] == n[2] ? R.id.text_violetball : n[0] == n[1] || n[1] == n[2] ? R.id.text_yellowball : R.id.text_blueball;
		assertEquals(ball, ((LinearLayout) screen.findViewById(R.id.opendetail_layout_ball)).getChildAt(0).getId());
		assertEquals("三同号单选", ((OPen_winType) screen.adapter.getItem(0)).getName());
	}

	@Test
	public void aK3PairHasWinnersOnlyOnTheLevelsItGives() throws Exception {
		TrendMethods.Draw draw = backend.trend.draws.get("k3js").get(99);
		// The backend's draw is overwritten in place with the pair 3,3,5 before the screen opens,
		// so that is the draw served.
		System.arraycopy(new int[] { 3, 3, 5 }, 0, draw.numbers, 0, 3);
		OpenDetail screen = open(86, draw.issue);
		TestBackend.await(() -> screen.adapter.getCount() == 7);
		// For a pair, the "three different" level at position 2 and the level at position 0 have
		// no winners, while position 4 has at least one.
		assertEquals("三不同号", ((OPen_winType) screen.adapter.getItem(2)).getName());
		assertEquals(0, ((OPen_winType) screen.adapter.getItem(2)).getWinCount());
		assertEquals(0, ((OPen_winType) screen.adapter.getItem(0)).getWinCount());
		assertTrue(((OPen_winType) screen.adapter.getItem(4)).getWinCount() > 0);
	}
}
