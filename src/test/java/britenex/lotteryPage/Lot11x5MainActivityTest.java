/*
 * Robolectric tests for the 11x5 picker against the local test backend. open() starts it for
 * lottery 62 with chart code syx5sd and waits for the issues, the play data and the result list to
 * load. Tests tap the number grids, switch plays through the popup menu, and check counts, toasts
 * and the intents for the slip and the trend chart. The last test repeats the empty-confirm check
 * on the Sex5_mian picker.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.bonus.BonusCalculator;
import britenex.tc.R;
import britenex.trend.Syx5_rxChart;

import java.util.Arrays;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Lot11x5MainActivityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// playIndex and cachedPlayData are static, so resetting them gives each test play 4 and
		// makes the play data load again.
		Lot_11x5_mainActivity.playIndex = 4;
		Lot_11x5_mainActivity.cachedPlayData.clear();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	static Lot_11x5_mainActivity open() throws Exception {
		Intent intent = new Intent().putExtra("LotId", 62).putExtra("LotName", "山东11选5").putExtra("ChartCode", "syx5sd");
		Lot_11x5_mainActivity page = Robolectric.buildActivity(Lot_11x5_mainActivity.class, intent).setup().get();
		TestBackend.await(() -> page.currIssue != null && page.lastIssue != null
				&& !Lot_11x5_mainActivity.cachedPlayData.isEmpty() && !page.resultList.isEmpty());
		return page;
	}

	static String text(Lot_11x5_mainActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/**
	 * Taps each listed position in order, passing the child view at that position.
	 */
	static void tap(GridView grid, int... positions) {
		for (int position : positions) {
			grid.performItemClick(grid.getChildAt(position), position, position);
		}
	}

	/**
	 * Takes any Activity, so the Sex5_mian picker can reuse the same popup steps.
	 */
	static void pickPlay(android.app.Activity page, int play) {
		page.findViewById(R.id.layout_sex5_mian_playsBt).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView plays = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.k3_top_plays_gridView);
		plays.performItemClick(plays.getChildAt(play), play, play);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void showsIssueLastDrawAndChartsAndAnyFivePickGoesToTheSlip() throws Exception {
		Lot_11x5_mainActivity page = open();
		assertEquals(page.currIssue.Name + "期截止", text(page, R.id.sex5_main_nextissue));
		assertEquals(page.lastIssue.getOpenNumber().split(",")[0], text(page, R.id.sex5_main_winno1));
		assertEquals("山东11选5任选五", text(page, R.id.layout_sex5_mian_plays));

		// A position maps to a number by adding one, so taps 0 to 4 and 10 pick 01 to 05 and 11.
		// Any five of six numbers gives 6 bets; the miss pick makes 7 bets for 14 yuan.
		tap(page.gridOne, 0, 1, 2, 3, 4, 10);
		GridView miss = (GridView) page.findViewById(R.id.sex5_GridView_yl);
		tap(miss, 0);
		assertEquals("7", text(page, R.id.sex5_main_investNum));
		assertEquals("14", text(page, R.id.sex5_main_money));

		page.findViewById(R.id.sex5_main_confirm).performClick();
		Intent slip = shadowOf(page).getNextStartedActivity();
		// Takes started intents until the slip's own intent comes up.
		while (!Lot_11x5_listNumber.class.getName().equals(slip.getComponent().getClassName())) {
			slip = shadowOf(page).getNextStartedActivity();
		}
		assertEquals("01,02,03,04,05,11", slip.getStringExtra("result"));
		assertEquals("7", slip.getStringExtra("InvestNum"));
		assertEquals(4, slip.getIntExtra("play", 0));
		assertEquals(62, slip.getIntExtra("lotteryId", 0));
		assertEquals(1, slip.getStringArrayListExtra("result_yl").size());

		page.findViewById(R.id.chart_11x5jx_main_layout).performClick();
		Intent chart = shadowOf(page).getNextStartedActivity();
		assertEquals(Syx5_rxChart.class.getName(), chart.getComponent().getClassName());
		assertEquals("syx5sd", chart.getStringExtra("lotStr"));

		// back from an empty slip (no extras): the same lottery and its chart
		Lot_11x5_mainActivity again = Robolectric.buildActivity(Lot_11x5_mainActivity.class).setup().get();
		again.findViewById(R.id.chart_11x5jx_main_layout).performClick();
		assertEquals("syx5sd", shadowOf(again).getNextStartedActivity().getStringExtra("lotStr"));
	}

	@Test
	public void directPlayAndExtraPrizeAndDanLimitAndNoRandomForDanTuo() throws Exception {
		Lot_11x5_mainActivity page = open();
		TestBackend.await(BonusCalculator::load);
		// Once the bonus data has loaded, the play explanation for play 4 includes the 10 yuan
		// extra prize.
		assertTrue(text(page, R.id.sex5_main_play_explain).contains("加奖10元"));

		// In play 10, two numbers in each grid give 3 bets.
		pickPlay(page, 10);
		tap(page.gridOne, 0, 1);
		tap(page.gridTwo, 1, 2);
		assertEquals("3", text(page, R.id.sex5_main_investNum));

		// Play 13 is dan-tuo: a third dan is refused, and two dan with two tuo give 2 bets, listed
		// in betText as 胆 then 拖. Random is not supported for this play.
		pickPlay(page, 13);
		tap(page.gridOne, 0, 1, 2);
		assertEquals("最多选择2个胆码", ShadowToast.getTextOfLatestToast());
		tap(page.gridTwo, 5, 6);
		assertEquals("2", text(page, R.id.sex5_main_investNum));
		assertEquals("胆:01,02拖:06,07", page.betText);
		page.findViewById(R.id.random_one).performClick();
		assertEquals("该玩暂不支持机选!", ShadowToast.getTextOfLatestToast());

		// A random pick in play 2 gives one bet of three numbers.
		pickPlay(page, 2);
		page.findViewById(R.id.random_one).performClick();
		assertEquals("1", text(page, R.id.sex5_main_investNum));
		assertEquals(3, Arrays.asList(page.betText.split(",")).size());
	}

	@Test
	public void confirmAfterAPlayChangeWithNothingPickedOpensNoSlipOn11x5Or12x5() throws Exception {
		Lot_11x5_mainActivity page = open();
		// A random pick is made first; the play change must drop it, so confirm finds nothing and
		// refuses.
		page.findViewById(R.id.random_one).performClick();
		pickPlay(page, 2);
		page.findViewById(R.id.sex5_main_confirm).performClick();
		assertEquals("请至少选择一注", ShadowToast.getTextOfLatestToast());
		assertFalse(page.isFinishing());

		// Sex5_mian keeps its own static playIndex, so it is set before the picker opens.
		Sex5_mian.playIndex = 2;
		Sex5_mian twelve = Sex5MianTest.open();
		twelve.findViewById(R.id.random_one).performClick();
		pickPlay(twelve, 4);
		// Clears the recorded toasts so the assertion cannot match the earlier toast from the 11x5
		// picker.
		ShadowToast.reset();
		twelve.findViewById(R.id.sex5_main_confirm).performClick();
		assertEquals("请至少选择一注", ShadowToast.getTextOfLatestToast());
		assertFalse(twelve.isFinishing());
	}
}
