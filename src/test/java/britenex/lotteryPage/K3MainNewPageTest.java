/*
 * Robolectric tests that drive the K3 picker against a local test backend, which setUp starts and
 * tearDown stops for each test. Each test opens the picker through open(), which waits for the
 * current issue, the last draw and the bet data to load. The test then clicks views and checks
 * labels, toasts and the intents the screen starts. The helpers pickPlay, tap and shakeEvent drive
 * the play menu popup, the grids and the shake listener.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.TestBackend;
import britenex.android.MainPageActivity;
import britenex.bonus.BonusCalculator;
import britenex.new_user_guide.new_user_guide01;
import britenex.tc.R;

import java.util.ArrayList;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class K3MainNewPageTest {

	/**
	 * Kept so tearDown can stop the same backend instance that setUp started.
	 */
	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// playType is static and outlives a single activity, so it is reset here to give every
		// test the same starting play.
		K3_main_NewPage.playType = 8;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Builds the picker with the lottery id, name and chart code that the main page sends. It then
	 * blocks until the asynchronous loads finish and betDataMap holds its six entries.
	 */
	static K3_main_NewPage open() throws Exception {
		Intent intent = new Intent().putExtra(Const.LottryId, 86).putExtra(Const.PlayName, "江苏快3")
				.putExtra("ChartCode", "k3js");
		K3_main_NewPage page = Robolectric.buildActivity(K3_main_NewPage.class, intent).setup().get();
		// Without this wait the issue fields can still be null when a test reads them, because
		// they arrive from the backend after setup returns.
		TestBackend.await(() -> page.currIssue != null && page.lastIssue != null && page.betDataMap.size() == 6);
		return page;
	}

	/**
	 * Reads a view's current text by id; the cast fails if the id names a view that is not a
	 * TextView.
	 */
	static String text(K3_main_NewPage page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void mainPageGridOpensEachHighFrequencyPickerWithItsIdNameAndChart() throws Exception {
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		// The high-frequency grid is in the second entry of the main page's private pageViews
		// list, so reflection reaches it before the lookup by grid id.
		GridView gpc = (GridView) ((android.view.View) ReflectionHelpers.<java.util.List>getField(main, "pageViews").get(1)).findViewById(R.id.main_gridview);
		// The adapter exists only after the game list has loaded; a click made earlier would hit
		// no item.
		TestBackend.await(() -> gpc.getAdapter() != null);
		// Position 0 must start the K3 picker with id 86, its name and chart code k3js, which are
		// the same extras open() uses.
		gpc.performItemClick(null, 0, 0);
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(K3_main_NewPage.class.getName(), next.getComponent().getClassName());
		assertEquals(86, next.getIntExtra(Const.LottryId, 0));
		assertEquals("江苏快3", next.getStringExtra(Const.PlayName));
		assertEquals("k3js", next.getStringExtra("ChartCode"));

		// Positions 2 and 4 open the 11x5 and Sex5 screens; the 11x5 screen is given its id and
		// name under the keys LotId and LotName rather than the Const keys.
		gpc.performItemClick(null, 2, 2);
		next = shadowOf(main).getNextStartedActivity();
		assertEquals(Lot_11x5_mainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(62, next.getIntExtra("LotId", 0));
		assertEquals("山东11选5", next.getStringExtra("LotName"));
		gpc.performItemClick(null, 4, 4);
		assertEquals(Sex5_mian.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void showsTheIssueCountdownAndLastDrawAndTheGuideOnce() throws Exception {
		K3_main_NewPage page = open();
		assertTrue(text(page, R.id.k3_lottery_newpage_issue).startsWith("距" + page.currIssue.Name));
		assertTrue(text(page, R.id.k3_lottery_newpage_time).matches("\\d\\d:.+"));
		assertEquals("第" + page.lastIssue.getName() + "期开奖", text(page, R.id.k3_lottery_newpage_upResult));
		// The first open also starts the new user guide with Guide_code 12.
		Intent guide = shadowOf(page).getNextStartedActivity();
		assertEquals(new_user_guide01.class.getName(), guide.getComponent().getClassName());
		assertEquals(12, guide.getIntExtra("Guide_code", 0));

		// A second picker in the same test starts no activity, so the guide is shown only once.
		K3_main_NewPage again = open();
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void countdownTakesAMinuteOnlyWhenTheSecondsRunOutAndEndsAtZero() throws Exception {
		K3_main_NewPage page = open();
		// The countdown fields are set by hand so each tick is predictable: from 2 minutes 2
		// seconds, the first tick leaves minuteLeft at 2 and the second brings it to 1.
		page.dayLeft = 0;
		page.hourLeft = 0;
		page.minuteLeft = 2;
		page.secondLeft = 2;
		assertTrue(page.tickCountdown());
		assertEquals(2, page.minuteLeft);
		assertTrue(page.tickCountdown());
		assertEquals(1, page.minuteLeft);
		// a minute has 60 seconds: after 02:00 comes 01:59
		assertTrue(page.tickCountdown());
		assertEquals("01:59", text(page, R.id.k3_lottery_newpage_time));
		// 10:50:30 to 11:05:00 is 14:30, across an hour
		page.currIssue.NowTime = "2026-12-17 10:50:30";
		page.currIssue.SaleEndTime = "2026-12-17 11:05:00";
		page.computeTimeLeft();
		assertEquals("14:30", page.formatCountdown());
		// From 0 minutes 1 second the next tick reaches zero, and tickCountdown returns false to
		// mark the end.
		page.minuteLeft = 0;
		page.secondLeft = 1;
		assertFalse(page.tickCountdown());
	}

	@Test
	public void pairAndSingleFacesCountBetsAndMoney() throws Exception {
		K3_main_NewPage page = open();
		// Three face clicks give 2 bets for 4 yuan, which is 2 yuan per bet.
		page.findViewById(R.id.layout_k3_newpage_no1).performClick();
		page.findViewById(R.id.layout_k3_newpage_no12).performClick();
		page.findViewById(R.id.layout_k3_newpage_no13).performClick();
		assertEquals("共2注", text(page, R.id.k3_newpage_zs));
		assertEquals("4元", text(page, R.id.k3_newpage_money));
		// a face can't be both pair and single: picking pair 22 drops single 2
		page.findViewById(R.id.layout_k3_newpage_no2).performClick();
		assertEquals("共2注", text(page, R.id.k3_newpage_zs));
	}

	@Test
	public void confirmAfterClearingAsksForABetAndOpensNoSlip() throws Exception {
		K3_main_NewPage page = open();
		page.findViewById(R.id.layout_k3_newpage_no1).performClick();
		page.findViewById(R.id.layout_k3_newpage_no12).performClick();
		// Clear must empty the selection, so the following confirm shows the at-least-one-bet
		// toast and the picker stays open.
		page.findViewById(R.id.layout_k3_mian_clear).performClick();
		page.findViewById(R.id.layout_k3_mian_np_sure).performClick();
		assertEquals("请至少选择一注", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());
	}

	/**
	 * Opens the play menu popup and idles the main looper so the popup is shown. It then clicks
	 * the given play and idles again so that the title and grid are rebuilt before the caller
	 * continues.
	 */
	static void pickPlay(K3_main_NewPage page, int playType) {
		page.findViewById(R.id.k3_lottery_newpage_plays).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView plays = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.k3_top_plays_gridView);
		plays.performItemClick(plays.getChildAt(playType), playType, playType);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Passes the child view at that position, so the item click listener receives a real view.
	 */
	static void tap(GridView grid, int position) {
		grid.performItemClick(grid.getChildAt(position), position, position);
	}

	@Test
	public void sumPlayFromTheMenuWithGridAndMissPicks() throws Exception {
		K3_main_NewPage page = open();
		TestBackend.await(() -> page.betDataMap.size() == 6);
		// Play 0 is the sum play, where a position maps to a sum by adding 3. Grid taps 0 and 7
		// pick sums 3 and 10, and miss tap 15 picks 18, which makes 3 bets for 6 yuan.
		pickPlay(page, 0);
		assertEquals("江苏快3和值", text(page, R.id.k3_lottery_newpage_plays_title));
		tap(page.rGridView, 0);
		tap(page.rGridView, 7);
		GridView miss = (GridView) page.findViewById(R.id.k3_newpage_GridView_yl);
		tap(miss, 15);
		assertEquals("共3注", text(page, R.id.k3_newpage_zs));
		assertEquals("6元", text(page, R.id.k3_newpage_money));

		page.findViewById(R.id.layout_k3_mian_np_sure).performClick();
		Intent slip = shadowOf(page).getNextStartedActivity();
		// Other activities, such as the guide, may have started first, so intents are taken until
		// the slip's own intent comes up.
		while (!K3_newPageListNumber.class.getName().equals(slip.getComponent().getClassName())) {
			slip = shadowOf(page).getNextStartedActivity();
		}
		assertEquals(new ArrayList<>(java.util.Arrays.asList("3", "10")), slip.getSerializableExtra("resultList"));
		assertEquals(new ArrayList<>(java.util.Arrays.asList("18")), slip.getSerializableExtra("resultList_yl"));
		assertEquals("和值", slip.getStringExtra("play"));
		assertEquals("6", slip.getStringExtra("TotalMoney"));
	}

	@Test
	public void extraPrizeFromTheBackendShowsWithThePlay() throws Exception {
		K3_main_NewPage page = open();
		// Waits for BonusCalculator.load to report success, so the explanation shown after
		// pickPlay can end with the 2 yuan extra prize.
		TestBackend.await(BonusCalculator::load);
		pickPlay(page, 1);
		assertTrue(text(page, R.id.k3_lottery_newpage_tvexplain).endsWith("加奖2元"));
	}

	@Test
	public void thirdDanIsRefusedAndShakeNeedsAPlayWithRandomPicks() throws Exception {
		K3_main_NewPage page = open();
		// Play 6 takes at most two dan numbers: the third click is refused with a toast, and
		// selectedNums keeps 2.
		pickPlay(page, 6);
		page.findViewById(R.id.layout_k3_newpage_no1).performClick();
		page.findViewById(R.id.layout_k3_newpage_no2).performClick();
		page.findViewById(R.id.layout_k3_newpage_no3).performClick();
		assertEquals("最多2个胆码", ShadowToast.getTextOfLatestToast());
		assertEquals(2, page.selectedNums.size());

		// The listener is built on the page and fed one event directly, so no real sensor
		// registration is involved; on play 6 the random pick is refused.
		ShakeListener shake = new ShakeListener(page);
		shake.onSensorChanged(shakeEvent());
		assertEquals("该玩法不支持机选功能!", ShadowToast.getTextOfLatestToast());

		pickPlay(page, 0);
		new ShakeListener(page).onSensorChanged(shakeEvent());
		// The die view from the first shake is kept so the test can check that it left the view
		// tree when the second shake replaced it.
		britenex.Model.GameView1 firstDie = page.ballView1;
		new ShakeListener(page).onSensorChanged(shakeEvent());
		// the second shake replaces the first pick: one sum stays picked; its dice lie over the picker
		assertEquals(1, page.selectedNums.size());
		assertNull(firstDie.getParent());
		assertEquals(page.findViewById(android.R.id.content), page.ballView1.getParent());
		assertEquals("共1注", text(page, R.id.k3_newpage_zs));
	}

	/**
	 * A single accelerometer reading of 20 on the x axis, which these tests rely on being taken as
	 * a shake.
	 */
	static android.hardware.SensorEvent shakeEvent() {
		return SensorEventBuilder.newBuilder().setValues(new float[] { 20, 0, 0 })
				.setSensor(ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER)).build();
	}
}
