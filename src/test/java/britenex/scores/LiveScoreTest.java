/*
 * Drives LiveScore against the test backend. The tests cover today's match list and its state
 * filters, following a match into a local database, switching lottery and issue date, the issue
 * opened for Beijing single, and refreshes by timer and by pull. The static selectedTab and
 * selectedStatus outlive each activity, so setUp resets both to 0 to keep the tests independent.
 * The controller is kept so that tearDown can destroy the activity before the backend stops.
 */
package britenex.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.Matchs;
import britenex.TestBackend;
import britenex.matchData.Jczq_MatchData;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.aframe.database.KJDB;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreTest {

	LotteryBackend backend;
	/**
	 * Set only by open, and tearDown calls destroy on it, so every test must call open first or
	 * tearDown fails on null.
	 */
	ActivityController<LiveScore> controller;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		LiveScore.selectedTab = 0;
		TabClickListener.selectedStatus = 0;
	}

	@After
	public void tearDown() {
		controller.destroy();
		backend.stop();
	}

	LiveScore open() throws Exception {
		controller = Robolectric.buildActivity(LiveScore.class).setup();
		LiveScore screen = controller.get();
		// The helper returns only once isLoaded is set, so the counts below read a loaded list.
		TestBackend.await(() -> screen.isLoaded);
		return screen;
	}

	@Test
	public void showsTodaysMatchesFilteredByStateAndARowOpensItsAnalysis() throws Exception {
		LiveScore screen = open();
		// Four matches split as two not started, one in play and one finished, matching the
		// counters.
		assertEquals(4, screen.matchAdapter.getCount());
		assertEquals("(2)", screen.notStartedCountView.getText().toString());
		assertEquals("(1)", screen.inProgressCountView.getText().toString());
		assertEquals("(1)", screen.finishedCountView.getText().toString());

		screen.findViewById(R.id.livscores_un_start).performClick();
		assertEquals(2, screen.matchAdapter.getCount());
		// A match that has not started carries an empty MatchState.
		assertEquals("", ((Matchs) screen.matchAdapter.getItem(1)).MatchState);
		screen.findViewById(R.id.livscores_finish).performClick();
		Matchs bayern = (Matchs) screen.matchAdapter.getItem(0);
		assertEquals("3:1", bayern.QcBf);

		// A row is built straight from the adapter with a throwaway parent; a click opens
		// Jczq_MatchData with the match's InfoId.
		screen.matchAdapter.getView(0, null, new FrameLayout(screen)).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Jczq_MatchData.class.getName(), next.getComponent().getClassName());
		assertEquals("703", next.getStringExtra("InfoId"));
	}

	@Test
	public void aFollowedMatchIsKeptAndListedUnderTheFollowedTab() throws Exception {
		LiveScore screen = open();
		// Following the second match stores it in LiveScore.db, and the first stored record has id
		// 304.
		screen.matchAdapter.getView(1, null, new FrameLayout(screen)).findViewById(R.id.score_follow).performClick();
		KJDB database = KJDB.create(RuntimeEnvironment.getApplication(), "LiveScore.db", false, 1, null);
		assertEquals(304, database.findAll(Matchs.class).get(0).Id);

		// With the in-memory followed list cleared, the followed tab must still list the one
		// followed match, hosted by 国米.
		screen.focusMatches.clear();
		screen.findViewById(R.id.livscores_focus).performClick();
		TestBackend.await(() -> screen.matchAdapter.getCount() == 1);
		assertEquals("国米", ((Matchs) screen.matchAdapter.getItem(0)).HostName);
	}

	@Test
	public void anotherLotteryAndIssueLoadTheirMatchesAndAnEmptyStateTabShowsNoData() throws Exception {
		LiveScore screen = open();
		screen.titleView.performClick();
		// Picking 胜负彩 from the title popup loads its three matches; the in-play filter then shows
		// none, along with the no-data image.
		screen.popupWindow.getContentView().findViewById(R.id.live_score_sfc).performClick();
		TestBackend.await(() -> screen.matchAdapter.getCount() == 3);
		assertEquals("胜负彩", screen.titleView.getText().toString());
		screen.findViewById(R.id.livscores_in).performClick();
		assertEquals(0, screen.matchAdapter.getCount());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.score_image_nodata).getVisibility());

		// The filter goes back to all before switching lottery, so the count of 4 that follows is
		// unfiltered.
		screen.findViewById(R.id.livscores_match_all).performClick();
		screen.titleView.performClick();
		screen.popupWindow.getContentView().findViewById(R.id.live_score_jczq).performClick();
		TestBackend.await(() -> screen.matchAdapter.getCount() == 4);
		screen.findViewById(R.id.scores_date_layout).performClick();
		ListView days = screen.popupWindow.getContentView().findViewById(R.id.pop_scores_list);
		// The date popup offers two days; picking the first loads two matches, and the first of
		// them is finished ("完").
		assertEquals(2, days.getAdapter().getCount());
		days.getAdapter().getView(0, null, days).performClick();
		TestBackend.await(() -> screen.matchAdapter.getCount() == 2);
		assertTrue(((Matchs) screen.matchAdapter.getItem(0)).MatchState.equals("完"));
	}

	@Test
	public void beijingSingleOpensOnItsIssueStillInPlay() throws Exception {
		LiveScore screen = open();
		screen.titleView.performClick();
		screen.popupWindow.getContentView().findViewById(R.id.live_score_bjdc).performClick();
		// selectedDateId stays 0 until the Beijing single issue is chosen; the chosen issue is
		// then shown in scores_date_01.
		TestBackend.await(() -> screen.selectedDateId != 0);
		assertEquals("26180", ((TextView) screen.findViewById(R.id.scores_date_01)).getText().toString());
		assertEquals(2, screen.matchAdapter.getCount());
	}

	@Test
	public void theMinuteRefreshAndAPullShowNewScores() throws Exception {
		LiveScore screen = open();
		// Edits the backend's live data for match 304 so that the next fetch returns a new score.
		for (com.google.gson.JsonElement each : backend.data.getAsJsonArray("liveMatches")) {
			if (each.getAsJsonObject().get("Id").getAsInt() == 304) {
				each.getAsJsonObject().addProperty("QcBf", "2:2");
			}
		}
		// Runs the refresh task once by hand instead of waiting for its timer.
		new RefreshTimerTask(screen).run();
		TestBackend.await(() -> "2:2".equals(((Matchs) screen.matchAdapter.getItem(1)).QcBf));
		// Only the score changed, so there is still one match in play.
		assertEquals("(1)", screen.inProgressCountView.getText().toString());

		// Marking the fourth match finished and pulling to refresh must raise the finished count
		// to two.
		backend.data.getAsJsonArray("liveMatches").get(3).getAsJsonObject().addProperty("MatchState", "完");
		screen.listView.startRefresh();
		TestBackend.await(() -> "(2)".equals(screen.finishedCountView.getText().toString()));
	}
}
