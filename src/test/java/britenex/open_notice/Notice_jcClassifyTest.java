/*
 * Checks the football (72) and basketball (73) results screen. A date picker picks the day, the
 * backend answers with that day's matches, and results and payouts are shown per play tab. It also
 * covers a day without results and paging in steps of 15.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import britenex.TestBackend;

import com.google.gson.JsonObject;
import britenex.tc.R;

import java.util.Calendar;
import java.util.Map;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Notice_jcClassifyTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	Notice_jcClassify open(int lotteryId) {
		return Robolectric.buildActivity(Notice_jcClassify.class, new Intent().putExtra("LotteryID", lotteryId)).setup().get();
	}

	/**
	 * Opens the date dialog from timeView, sets the day offset days from today and presses OK,
	 * which starts the load for that day.
	 */
	void pickDay(Notice_jcClassify screen, int offset) {
		screen.timeView.performClick();
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, offset);
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH),
				day.get(Calendar.DATE));
		((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void showsTheDaysResultsAndPayoutsPerPlayTab() throws Exception {
		Notice_jcClassify screen = open(72);
		// The list holds 1 entry at first and 2 once the previous day is picked.
		TestBackend.await(() -> screen.dataList.size() == 1);
		pickDay(screen, -1);
		TestBackend.await(() -> screen.dataList.size() == 2);
		Map arsenal = (Map) screen.dataList.get(0);
		assertEquals("2:1", arsenal.get("Result"));
		assertEquals("胜", arsenal.get("SPFResult"));
		// Full-time, win/draw/loss and half/full results are read from the first entry.
		assertEquals("胜胜", arsenal.get("BQCResult"));

		View row = screen.adapter.getView(0, null, new FrameLayout(screen));
		assertEquals("1.85", ((TextView) row.findViewById(R.id.notice_jc_bonus)).getText().toString());
		// Tab 2 switches the row to a result of 3 and a payout of 3.4 instead of 1.85.
		screen.findViewById(R.id.notice_jcclassify_txt_playway_2).performClick();
		row = screen.adapter.getView(0, null, new FrameLayout(screen));
		assertEquals("3", ((TextView) row.findViewById(R.id.notice_jc_result)).getText().toString());
		assertEquals("3.4", ((TextView) row.findViewById(R.id.notice_jc_bonus)).getText().toString());
	}

	@Test
	public void basketballResultsComeFromTheScoreAndTheLine() throws Exception {
		Notice_jcClassify screen = open(73);
		// For basketball the second tab is labelled as the handicap win/loss play.
		assertEquals("让分胜负", ((TextView) screen.findViewById(R.id.notice_jcclassify_txt_playway_2)).getText().toString());
		pickDay(screen, -1);
		TestBackend.await(() -> screen.dataList.size() == 1);
		Map lakers = (Map) screen.dataList.get(0);
		// Handicap, margin and total results are all worked out from the score and the line.
		assertEquals("让分主胜", lakers.get("RFSFResult"));
		assertEquals("主胜1-5", lakers.get("SFCResult"));
		assertEquals("小", lakers.get("DXResult"));
	}

	@Test
	public void aDayWithoutResultsShowsTheReloadLayout() throws Exception {
		Notice_jcClassify screen = open(72);
		TestBackend.await(() -> screen.dataList.size() == 1);
		pickDay(screen, -3);
		// A day with no results hides the list and shows the reload layout.
		TestBackend.await(() -> screen.netDataLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, screen.listView.getVisibility());
	}

	@Test
	public void aFullPageOfFifteenOffersLoadMoreForTheNext() throws Exception {
		for (int i = 0; i < 15; i++) {
			// Fifteen copies of the third live match, numbered 2110 to 2124, give its day 16
			// matches.
			JsonObject match = backend.data.getAsJsonArray("liveMatches").get(2).getAsJsonObject().deepCopy();
			match.addProperty("MatchNumber", "21" + (10 + i));
			backend.data.getAsJsonArray("liveMatches").add(match);
		}
		Notice_jcClassify screen = open(72);
		TestBackend.await(() -> screen.dataList.size() == 15);
		// A full first page of 15 shows the footer; clicking it loads the 16th, and since that
		// page is not full the footer is no longer marked as shown.
		assertEquals(View.VISIBLE, screen.footerView.getVisibility());
		screen.footerView.performClick();
		TestBackend.await(() -> screen.dataList.size() == 16);
		assertEquals(false, screen.footerShown);
	}

	@Test
	public void withoutExtrasTheScreenOpensEmpty() {
		Notice_jcClassify screen = Robolectric.buildActivity(Notice_jcClassify.class).setup().get();
		// No LotteryID extra leaves the list empty.
		assertEquals(0, screen.dataList.size());
	}
}
