/*
 * Checks the eleven-choose-five trend screens against the test backend. Covered are any-N with its
 * odd-count page and countdown, the chart-type menu, first-position statistics, and the
 * twelve-number group-two chart with its 100-issue reload. It also covers the first-3 and first-2
 * straight trends, the group-three span and the group-two countdown arithmetic. setUp resets
 * Syx5_zux2Chart's static issue count to 50 because one test raises it to 100. Expected values
 * come from the backend's draws, with index 99 taken as the newest.
 */
package britenex.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class Syx5ChartsTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// Static, so it is reset here to keep an earlier test's 100 from carrying over.
		Syx5_zux2Chart.issueCount = 50;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Every screen reads the same four extras. With isSex5 true, the group-two test expects 12
	 * number columns instead of 11.
	 */
	static Intent extras(int lotId, String lotStr, boolean isSex5) {
		return new Intent().putExtra("lotId", lotId).putExtra("lotStr", lotStr).putExtra("lotName", "山东11选5")
				.putExtra("isSex5", isSex5);
	}

	/**
	 * Takes the last row of whatever list the given pager page holds, whatever its row count.
	 */
	static String[] lastRow(ChartPages pages, int page) {
		ListView list = (ListView) ((View) pages.pages.get(page)).findViewById(R.id.chart_page_list);
		return ChartTestRows.cells(list.getAdapter(), list.getAdapter().getCount() - 1, list);
	}

	int[] lastDraw(String code) {
		return backend.trend.draws.get(code).get(99).numbers;
	}

	@Test
	public void anyNTrendShowsTheDrawAndItsOddCountAndCountsDown() throws Exception {
		Syx5_rxChart screen = Robolectric.buildActivity(Syx5_rxChart.class, extras(62, "syx5sd", false)).setup().get();
		// Waiting for timerTask as well as the rows ensures the countdown has been set up before
		// the issue text is checked.
		TestBackend.await(() -> screen.dataList.size() == 50 && screen.timerTask != null);
		assertTrue(screen.issueView.getText().toString().matches("\\d{8}-\\d{3}"));
		int[] last = lastDraw("syx5sd");
		int odd = 0;
		for (int n : last) {
			assertEquals(String.format("%02d", n), lastRow(screen.pagerAdapter, 0)[n - 1]);
			// Page 0 shows each drawn number at cell n-1, and page 1 counts odds. With three odd
			// numbers, cell 3 must read "3" followed by the odd mark.
			odd += n % 2;
		}
		assertEquals(odd + "奇", lastRow(screen.pagerAdapter, 1)[odd]);
	}

	@Test
	public void chartTypeMenuOpensTheFirst3TrendOfTheSameLottery() {
		Syx5_rxChart screen = Robolectric.buildActivity(Syx5_rxChart.class, extras(62, "syx5sd", false)).setup().get();
		screen.findViewById(R.id.rx_chart_img).performClick();
		// Item 5 of the chart-type list is expected to open the first-3 straight trend.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Syx5q3_zhixChart.class.getName(), next.getComponent().getClassName());
		assertEquals("syx5sd", next.getStringExtra("lotStr"));
		assertTrue(screen.isFinishing());
	}

	@Test
	public void firstPositionStatisticsCountTheFirstNumbers() throws Exception {
		Syx5_q1chart screen = Robolectric.buildActivity(Syx5_q1chart.class, extras(62, "syx5sd", false)).setup().get();
		TestBackend.await(() -> screen.dataList.size() == 50);
		int ones = 0;
		// Counts how often 1 was the first number across the newest 50 draws, matching the chart's
		// range.
		for (TrendMethods.Draw d : backend.trend.draws.get("syx5sd").subList(50, 100)) {
			ones += d.numbers[0] == 1 ? 1 : 0;
		}
		ListView stats = (ListView) ((View) screen.pagerAdapter.pages.get(1)).findViewById(R.id.chart_page_list);
		// The statistics page has one row per number 1 to 11. Row 0 begins with 01, then
		// whitespace, then that count.
		assertEquals(11, stats.getAdapter().getCount());
		assertTrue(((String) stats.getAdapter().getItem(0)).matches("01\\s+" + ones + "\\s.*"));
	}

	@Test
	public void unsoldTwelveChooseFiveHidesTheIssueAndReloadsFor100() throws Exception {
		Syx5_zux2Chart screen = Robolectric.buildActivity(Syx5_zux2Chart.class, extras(-1, "kl12ln", true)).setup().get();
		TestBackend.await(() -> screen.numbers.size() == 50);
		// lotId -1 hides the issue and countdown layout while the chart still loads.
		assertEquals(View.GONE, screen.findViewById(R.id.syx5chart_rx_layout).getVisibility());
		assertEquals(12, lastRow(screen.pagerAdapter, 0).length);
		screen.findViewById(R.id.chart_11x5zu2_setting).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.chart_setting100).performClick();
		TestBackend.await(() -> screen.numbers.size() == 100);
		assertEquals("100期", ((TextView) screen.findViewById(R.id.chart_11x5zu2_setting)).getText().toString());
	}

	@Test
	public void straightTrendsShowEachPositionAndGroup3ItsSpan() throws Exception {
		int[] last = lastDraw("syx5jx");
		Syx5q3_zhixChart q3 = Robolectric.buildActivity(Syx5q3_zhixChart.class, extras(70, "syx5jx", false)).setup().get();
		TestBackend.await(() -> q3.pageList.size() == 50);
		q3.findViewById(R.id.syx5_q3zhix_threa).performClick();
		// Tapping the third tab moves the pager to page 2, the third position.
		assertEquals(2, q3.viewPager.getCurrentItem());
		assertEquals(String.format("%02d", last[2]), lastRow(q3.pagerAdapter, 2)[last[2] - 1]);
		Syx5q2_zhixChart q2 = Robolectric.buildActivity(Syx5q2_zhixChart.class, extras(70, "syx5jx", false)).setup().get();
		TestBackend.await(() -> q2.pageList.size() == 50);
		// The first-2 trend shows the second position on page 1.
		assertEquals(String.format("%02d", last[1]), lastRow(q2.pagerAdapter, 1)[last[1] - 1]);
		Syx5_zux3Chart zux3 = Robolectric.buildActivity(Syx5_zux3Chart.class, extras(70, "syx5jx", false)).setup().get();
		// The group-three screen is only awaited until it has rows, since lastRow reads whichever
		// row is last.
		TestBackend.await(() -> zux3.numbers.size() > 0);
		// The span of the first three numbers, max minus min; 2, 9, 5 gives 7, expected at cell 7.
		int span = Math.max(last[0], Math.max(last[1], last[2])) - Math.min(last[0], Math.min(last[1], last[2]));
		assertEquals(String.valueOf(span), lastRow(zux3.pagerAdapter, 1)[span]);
	}

	@Test
	public void groupTwoCountdownBorrowsWholeHoursAndMinutes() {
		Syx5_zux2Chart screen = Robolectric.buildActivity(Syx5_zux2Chart.class, extras(-1, "kl12ln", true)).setup().get();
		screen.currIssue = new britenex.Model.CurrIssue();
		screen.currIssue.NowTime = "2024-05-01 09:50:00";
		screen.currIssue.SaleEndTime = "2024-05-01 10:05:00";
		// A 15-minute gap ticked once gives 14:59 without an hour field.
		screen.calcCountdown();
		screen.tickCountdown();
		assertEquals("14:59", screen.rxTime.getText().toString());
		screen.currIssue.NowTime = "2024-05-01 10:50:30";
		screen.currIssue.SaleEndTime = "2024-05-02 10:05:00";
		screen.calcCountdown();
		screen.tickCountdown();
		// A gap of 23 h 14 min 30 s ticked once gives 23:14:29 with the hour field shown.
		assertEquals("23:14:29", screen.rxTime.getText().toString());
	}
}
