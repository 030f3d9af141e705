/*
 * Drives the Sex5_mian betting screen against a local test backend. Each test opens the screen
 * through open(), which waits for issue, recent-number and chart data. It then taps balls and
 * checks the bet count, the money and the intent handed to Sex5_listNum. The static playIndex and
 * recentNumbers on Sex5_mian are reset before every test, because open() and the chosen play both
 * read them.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.bonus.BonusCalculator;
import britenex.tc.R;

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
public class Sex5MianTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// Play 2 is the one the first test expects, labelled as any-three; tests that need another
		// play set playIndex before calling open().
		Sex5_mian.playIndex = 2;
		// Cleared so that open() waits for numbers fetched by this screen rather than passing on a
		// list left by an earlier test.
		Sex5_mian.recentNumbers.clear();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	static Sex5_mian open() throws Exception {
		Sex5_mian page = Robolectric.buildActivity(Sex5_mian.class).setup().get();
		// Polls until both issues, the recent numbers and the chart rows are loaded; without this
		// the taps below could run before the screen has data.
		TestBackend.await(() -> page.currentIssue != null && page.lastIssue != null && !Sex5_mian.recentNumbers.isEmpty()
				&& !page.chartData.isEmpty());
		return page;
	}

	static String text(Sex5_mian page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void anyThreeWithTheExtraPrizeGoesToTheSlipOfLottery88() throws Exception {
		Sex5_mian page = open();
		int red = RuntimeEnvironment.getApplication().getColor(R.color.red);
		// The first chart row is drawn red and the second is not.
		assertEquals(red, ((TextView) page.chartAdapter.getView(0, null, page.chartListView)).getCurrentTextColor());
		assertNotEquals(red, ((TextView) page.chartAdapter.getView(1, null, page.chartListView)).getCurrentTextColor());
		// BonusCalculator.load is polled as the wait condition, so the bonus table is in place
		// before updateBonusText builds the explanation ending in the 20 yuan extra prize.
		TestBackend.await(BonusCalculator::load);
		page.updateBonusText();
		assertTrue(text(page, R.id.sex5_main_play_explain).endsWith("加奖20元"));
		assertEquals(page.currentIssue.Name + "期截止", text(page, R.id.sex5_main_nextissue));
		assertEquals("浙江12任选三", text(page, R.id.layout_sex5_mian_plays));

		// Taps positions 0, 4, 8 and 11, i.e. numbers 01, 05, 09 and 12; three of four gives 4
		// bets, and at 2 yuan each the money reads 8.
		Lot11x5MainActivityTest.tap(page.ballGridView1, 0, 4, 8, 11);
		assertEquals("4", text(page, R.id.sex5_main_investNum));
		assertEquals("8", text(page, R.id.sex5_main_money));
		page.findViewById(R.id.sex5_main_confirm).performClick();
		Intent slip = shadowOf(page).getNextStartedActivity();
		// Confirm may start other screens first, so started intents are skipped until the one for
		// Sex5_listNum.
		while (!Sex5_listNum.class.getName().equals(slip.getComponent().getClassName())) {
			slip = shadowOf(page).getNextStartedActivity();
		}
		assertEquals("01,05,09,12", slip.getStringExtra("result"));
		assertEquals(88, slip.getIntExtra("lotteryId", 0));
	}

	@Test
	public void frontThreeDirectGoesToTheSlipWithCommasInEachPosition() throws Exception {
		Sex5_mian.playIndex = 8;
		Sex5_mian page = open();
		// Front-three direct counts picks per position: 1 ball in the first, 2 in the second and 2
		// in the third make 1 × 2 × 2 = 4 bets.
		Lot11x5MainActivityTest.tap(page.ballGridView1, 0);
		Lot11x5MainActivityTest.tap(page.ballGridView2, 1, 2);
		Lot11x5MainActivityTest.tap((GridView) page.findViewById(R.id.sex5_main_gridview3), 3, 4);
		assertEquals("4", text(page, R.id.sex5_main_investNum));
		page.findViewById(R.id.sex5_main_confirm).performClick();
		Intent slip = shadowOf(page).getNextStartedActivity();
		while (!Sex5_listNum.class.getName().equals(slip.getComponent().getClassName())) {
			slip = shadowOf(page).getNextStartedActivity();
		}
		// Positions are joined by '#' and the numbers within one position by commas.
		assertEquals("01#02,03#04,05", slip.getStringExtra("result"));
	}

	@Test
	public void danLimitAndRandomPick() throws Exception {
		Sex5_mian page = open();
		page.findViewById(R.id.layout_sex5_mian_playsBt).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		GridView plays = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.k3_top_plays_gridView);
		// Item 12 of the play popup limits dan picks to one, so a second ball in the first grid is
		// refused with a toast, and random pick is refused for this play too.
		plays.performItemClick(plays.getChildAt(12), 12, 12);
		shadowOf(Looper.getMainLooper()).idle();
		Lot11x5MainActivityTest.tap(page.ballGridView1, 0, 1);
		assertEquals("最多选择1个胆码", ShadowToast.getTextOfLatestToast());
		page.findViewById(R.id.random_one).performClick();
		assertEquals("该玩暂不支持机选!", ShadowToast.getTextOfLatestToast());

		// After switching to play 4 through callSelectPlay, random pick yields a single bet of
		// five numbers.
		Sex5_mian.callSelectPlay(page, plays, 4);
		shadowOf(Looper.getMainLooper()).idle();
		page.findViewById(R.id.random_one).performClick();
		assertEquals("1", text(page, R.id.sex5_main_investNum));
		assertEquals(5, page.selectedText.split(",").length);
	}
}
