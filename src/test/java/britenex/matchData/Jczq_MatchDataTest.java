/*
 * Opens the football and basketball match data screens for match ids in the seed data. It checks
 * the header, the pager pages worked out from past matches, and the odds screen that a tap on the
 * fourth page starts. Each test gets its own backend.
 */
package britenex.matchData;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import britenex.TestBackend;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Jczq_MatchDataTest {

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
	 * Every page used here is read through this lookup of the fragment the adapter registered at
	 * that position.
	 */
	MatchPageFragment page(FootballPagerAdapter pages, int position) {
		return (MatchPageFragment) pages.getRegisteredFragments().get(position);
	}

	@Test
	public void showsTheHeaderAndPagesWorkedOutFromPastMatches() throws Exception {
		Intent intent = new Intent().putExtra("InfoId", "701").putExtra("Id", "301");
		Jczq_MatchData screen = Robolectric.buildActivity(Jczq_MatchData.class, intent).setup().get();
		// The score text is filled only after the match info arrives, so its length serves as the
		// wait condition.
		TestBackend.await(() -> screen.matchResult.getText().length() > 0);
		assertEquals("阿森纳", screen.hostName.getText().toString());
		assertEquals("2:1", screen.matchResult.getText().toString());
		assertEquals("已完场", screen.matchState.getText().toString());

		FootballPagerAdapter pages = (FootballPagerAdapter) ((android.support.v4.view.ViewPager) screen
				.findViewById(britenex.tc.R.id.pager)).getAdapter();
		// Page 0 holds 2 rows and page 2 holds 4 once both loads have finished.
		TestBackend.await(() -> page(pages, 0).rows.size() == 2 && page(pages, 2).rows.size() == 4);
		assertEquals(true, page(pages, 0).rows.get(0).endsWith("胜"));
		// The first row of page 2 sums up the host's 3 past matches as 2 wins, 1 draw and 0
		// losses.
		assertEquals(true, page(pages, 2).rows.get(0).startsWith("阿森纳  3场 2胜1平0负"));

		ListView odds = page(pages, 3).listView;
		// Item 2 of the odds page opens OddsPlanteDetail with Flag 0 and passes the match's InfoId
		// on.
		odds.performItemClick(null, 2, 2);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(OddsPlanteDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("Flag", -1));
		assertEquals("701", next.getStringExtra("InfoId"));
	}

	@Test
	public void withoutExtrasTheScreenOpensWithEmptyIds() {
		Jczq_MatchData screen = Robolectric.buildActivity(Jczq_MatchData.class).setup().get();
		// With no InfoId extra the id falls back to an empty string rather than null.
		assertEquals("", screen.matchInfoId);
	}

	@Test
	public void basketballRanksTeamsByWinsAndOpensItsOdds() throws Exception {
		Intent intent = new Intent().putExtra("InfoId", "801").putExtra("Id", "401");
		Jclq_MatchData screen = Robolectric.buildActivity(Jclq_MatchData.class, intent).setup().get();
		TestBackend.await(() -> screen.matchInfo.getHostTeam() != null);
		assertEquals("102:98", screen.matchResult.getText().toString());
		FootballPagerAdapter pages = (FootballPagerAdapter) ((android.support.v4.view.ViewPager) screen
				.findViewById(britenex.tc.R.id.pager)).getAdapter();
		TestBackend.await(() -> page(pages, 2).rows.size() == 4);
		// Basketball teams are ranked by wins, so the top row is numbered 1.
		assertEquals(true, page(pages, 2).rows.get(0).startsWith("1. 湖人  2胜1负"));
		// Item 3 of the basketball odds page opens Basket_OddsDetail with Flag 2.
		page(pages, 3).listView.performItemClick(null, 3, 3);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Basket_OddsDetail.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("Flag", -1));
	}
}
