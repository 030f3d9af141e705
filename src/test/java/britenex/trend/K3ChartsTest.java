/*
 * Exercises the K3 chart activities against the test backend: basic trend, chart-type menu, sum
 * trend and footer, pattern and combination charts, and countdown arithmetic. setUp puts both
 * static issue counts back to 50 before each test, because one test raises a count to 100 and
 * statics outlive an activity. Screens are compared with the backend's k3js draws, reading the
 * newest row as index 49 of 50. lotId -1 is used where no countdown or issue is expected.
 */
package britenex.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.tc.R;

import java.time.Duration;
import java.util.List;

import lotterybackend.LotteryBackend;
import lotterybackend.TrendMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class K3ChartsTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// These counts are static, so without this reset a 100 set by an earlier test would carry
		// over.
		K3basic_char.issueCount = 50;
		Lottery_char_hzzh.chartIssueCount = 50;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Every test shares the lottery code and name; only lotId varies, with -1 for the unsold case.
	 */
	static Intent extras(int lotId) {
		return new Intent().putExtra("lotId", lotId).putExtra("lotStr", "k3js").putExtra("lotName", "江苏快3");
	}

	@Test
	public void basicTrendShowsTheDrawnFacesCountsDownAndReloadsFor100() throws Exception {
		K3basic_char screen = Robolectric.buildActivity(K3basic_char.class, extras(86)).setup().get();
		// Waiting for the timer as well as the rows ensures the countdown text exists before it is
		// compared.
		TestBackend.await(() -> screen.fbData.size() == 50 && screen.countdownTimer != null);
		// Issue numbers must look like eight digits, a dash and three digits.
		assertTrue(screen.issueView.getText().toString().matches("\\d{8}-\\d{3}"));
		String before = screen.timeView.getText().toString();
		// One second of main-looper time should make the countdown tick and change its text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(!before.equals(screen.timeView.getText().toString()));

		List<TrendMethods.Draw> draws = backend.trend.draws.get("k3js");
		// In the basic chart a drawn face reads "0" misses. Each face f of the newest draw is
		// therefore expected at column f-1; faces 2, 4, 4 all check columns 1 and 3.
		String[] faces = ((britenex.Model.ChartInfo) screen.fbData.get(49)).getLotChar();
		for (int face : draws.get(draws.size() - 1).numbers) {
			assertEquals("0", faces[face - 1]);
		}
		screen.findViewById(R.id.chart_k3basic_setting).performClick();
		// The 100 option reloads with 100 issues and relabels the setting button, which the next
		// two lines check.
		ShadowDialog.getLatestDialog().findViewById(R.id.chart_setting100).performClick();
		TestBackend.await(() -> screen.fbData.size() == 100);
		assertEquals("100期", ((TextView) screen.findViewById(R.id.chart_k3basic_setting)).getText().toString());
	}

	@Test
	public void chartTypeMenuOpensTheSumTrendOfTheSameLottery() {
		K3basic_char screen = Robolectric.buildActivity(K3basic_char.class, extras(86)).setup().get();
		screen.findViewById(R.id.k3_chart_img).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		// The menu's first child row holds the chart names, and child 2 is expected to be the sum
		// trend.
		LinearLayout items = (LinearLayout) ((LinearLayout) menu.findViewById(R.id.charts_showlayout)).getChildAt(0);
		assertEquals("和值走势", ((TextView) items.getChildAt(2)).getText().toString());
		items.getChildAt(2).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Lottery_char_hzzh.class.getName(), next.getComponent().getClassName());
		assertEquals("k3js", next.getStringExtra("lotStr"));
		// Choosing another chart type finishes the current screen instead of leaving it
		// underneath.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void sumTrendFooterCountsEachSumOfTheLast50Draws() throws Exception {
		Lottery_char_hzzh screen = Robolectric.buildActivity(Lottery_char_hzzh.class, extras(86)).setup().get();
		TestBackend.await(() -> screen.dataList.size() == 50);
		List<TrendMethods.Draw> draws = backend.trend.draws.get("k3js");
		// Three faces from 1 to 6 sum to 3 through 18, so 19 slots cover every index used. Faces
		// 2, 3, 5 add one to times[10].
		int[] times = new int[19];
		// subList(50, 100) is the newest 50 of the backend's 100 draws, matching the 50-issue
		// chart.
		for (TrendMethods.Draw d : draws.subList(50, 100)) {
			times[d.numbers[0] + d.numbers[1] + d.numbers[2]]++;
		}
		// Footer cells start at sum 3: openText01 is sum 3, openText08 is sum 10 and openText16 is
		// sum 18.
		assertEquals(String.valueOf(times[3]), screen.footHolder.openText01.getText().toString());
		assertEquals(String.valueOf(times[10]), screen.footHolder.openText08.getText().toString());
		assertEquals(String.valueOf(times[18]), screen.footHolder.openText16.getText().toString());
		assertEquals(View.VISIBLE, screen.footView.getVisibility());
	}

	@Test
	public void withoutNetworkOnResumeTheReloadWaitsForTheNextResume() throws Exception {
		org.robolectric.android.controller.ActivityController<K3basic_char> controller =
				Robolectric.buildActivity(K3basic_char.class, extras(86)).setup();
		K3basic_char screen = controller.get();
		TestBackend.await(() -> screen.fbData.size() == 50 && screen.countdownTimer != null);
		// Pausing first means the resume below is what would trigger a reload with the new count
		// of 100.
		controller.pause();
		K3basic_char.issueCount = 100;
		android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) screen
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		controller.resume();
		// The sleep lets any background load run before the looper is drained. A reload that
		// should not happen would then show up as 100 rows.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50, screen.fbData.size());
		shadowOf(connectivity).setActiveNetworkInfo(network);
		// With the network back, another pause and resume must pick up the reload at 100 issues.
		controller.pause().resume();
		TestBackend.await(() -> screen.fbData.size() == 100);
	}

	@Test
	public void anEmptyChartHidesTheSumFooter() throws Exception {
		org.robolectric.android.controller.ActivityController<Lottery_char_hzzh> controller =
				Robolectric.buildActivity(Lottery_char_hzzh.class, extras(86)).setup();
		Lottery_char_hzzh screen = controller.get();
		TestBackend.await(() -> screen.dataList.size() == 50 && screen.footView.getVisibility() == View.VISIBLE);
		// Swapping the chart method for one that returns an empty array makes the next reload
		// produce no rows.
		backend.methods.put("Trend.Chart", (session, args) -> new com.google.gson.JsonArray());
		controller.pause().resume();
		TestBackend.await(() -> screen.dataList.isEmpty());
		// The adapter count includes footer views, so subtracting them must leave zero data rows.
		assertEquals(0, screen.listView.getAdapter().getCount() - screen.listView.getFooterViewsCount());
		assertEquals(View.GONE, screen.footView.getVisibility());
	}

	@Test
	public void unsoldLotteryShowsNoCountdownAndPatternPagesLoad() throws Exception {
		K3_form_char unsold = Robolectric.buildActivity(K3_form_char.class, extras(-1)).setup().get();
		// With lotId -1 the countdown layout is hidden and the progress dialog is not left open.
		assertEquals(View.GONE, unsold.findViewById(R.id.layout_k3_formchart).getVisibility());
		assertTrue(!unsold.progressDialog.isShowing());
		K3_form_char sold = Robolectric.buildActivity(K3_form_char.class, extras(86)).setup().get();
		TestBackend.await(() -> sold.fbData.size() == 50);
		assertEquals(View.VISIBLE, sold.findViewById(R.id.layout_k3_formchart).getVisibility());
		int[] last = backend.trend.draws.get("k3js").get(99).numbers;
		ListView span = (ListView) ((View) sold.pagerAdapter.pages.get(2)).findViewById(R.id.chart_page_list);
		// Page 2 is the span page. The test treats the newest faces as ascending, so last[2] -
		// last[0] is the span; faces 1, 3, 6 give "5" at cell 5.
		assertEquals(String.valueOf(last[2] - last[0]), ChartTestRows.cells(span.getAdapter(), 49, span)[last[2] - last[0]]);
		// Checked at the end: the unsold screen's list is still empty after the sold one has
		// loaded.
		assertEquals(0, unsold.fbData.size());
	}

	@Test
	public void combinationCountdownBorrowsAMinuteOnlyBelowZeroSeconds() throws Exception {
		K3_Combination_chart screen = Robolectric.buildActivity(K3_Combination_chart.class, extras(-1)).setup().get();
		TestBackend.await(() -> screen.loaded);
		screen.hourLeft = 0;
		screen.minuteLeft = 2;
		screen.secondLeft = 30;
		// From 2 min 30 s, two ticks give 2:28. Seconds never drop below zero here, so no minute
		// is borrowed.
		screen.tickCountdown();
		screen.tickCountdown();
		assertEquals("02:28", screen.timeView.getText().toString());
		ListView pairs = (ListView) ((View) screen.pagerAdapter.pages.get(0)).findViewById(R.id.chart_page_list);
		// Page 0 of the combination chart has one row per loaded issue, 50 here.
		assertEquals(50, pairs.getAdapter().getCount());
	}

	@Test
	public void basicCountdownBorrowsWholeHoursAndMinutes() {
		K3basic_char screen = Robolectric.buildActivity(K3basic_char.class, extras(-1)).setup().get();
		screen.currIssue = new britenex.Model.CurrIssue();
		screen.currIssue.NowTime = "2024-05-01 09:50:00";
		screen.currIssue.SaleEndTime = "2024-05-01 10:05:00";
		// A 15-minute gap ticked once gives 14:59, shown as minutes and seconds while hours are
		// zero.
		screen.initCountdown();
		screen.tickCountdown();
		assertEquals("14:59", screen.timeView.getText().toString());
		screen.currIssue.NowTime = "2024-05-01 10:50:30";
		// The second gap is 23 h 14 min 30 s; after one tick it is shown with an hour field as
		// 23:14:29.
		screen.currIssue.SaleEndTime = "2024-05-02 10:05:00";
		screen.initCountdown();
		screen.tickCountdown();
		assertEquals("23:14:29", screen.timeView.getText().toString());
	}
}
