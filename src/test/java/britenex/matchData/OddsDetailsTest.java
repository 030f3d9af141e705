/*
 * Checks three odds screens fed by the test backend. They cover European odds per company, the
 * line detail screen chosen by Flag, and basketball odds whose rows come from each company's
 * details. Each screen's static selectedIndex is reset first, since the selected company would
 * otherwise carry over from an earlier test.
 */
package britenex.matchData;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.BasketBall_odds;
import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OddsDetailsTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		OddsDetails.selectedIndex = 0;
		OddsPlanteDetail.selectedIndex = 0;
		Basket_OddsDetail.selectedIndex = 0;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void europeanOddsShowEachCompanysHistoryNewestFirst() throws Exception {
		OddsDetails screen = Robolectric.buildActivity(OddsDetails.class, new Intent().putExtra("InfoId", "701")).setup().get();
		// Two companies are loaded, and with company 0 selected its history shows two rows.
		TestBackend.await(() -> screen.oddsItems.size() == 2);
		ListView odds = screen.findViewById(R.id.list_odds);
		assertEquals(2, odds.getAdapter().getCount());
		assertEquals("1.85", ((String[]) odds.getAdapter().getItem(0))[1]);

		ListView companies = screen.findViewById(R.id.list_company);
		// Clicking the second company's row switches the odds list to that company's single entry.
		companies.getAdapter().getView(1, null, companies).performClick();
		assertEquals(1, odds.getAdapter().getCount());
		assertEquals("3.25", ((String[]) odds.getAdapter().getItem(0))[2]);
	}

	@Test
	public void overUnderLinesComeWithFlagOne() throws Exception {
		Intent intent = new Intent().putExtra("InfoId", "701").putExtra("Flag", 1);
		OddsPlanteDetail screen = Robolectric.buildActivity(OddsPlanteDetail.class, intent).setup().get();
		// Flag 1 sets the over/under title before any data arrives.
		assertEquals("大小盘", ((TextView) screen.findViewById(R.id.top_pay_tv_title)).getText().toString());
		TestBackend.await(() -> screen.oddsItems.size() == 2);
		ListView odds = screen.findViewById(R.id.list_odds);
		assertEquals("2.5", ((String[]) odds.getAdapter().getItem(0))[2]);
	}

	@Test
	public void basketballHandicapParsesEachCompanysDetails() throws Exception {
		Intent intent = new Intent().putExtra("InfoId", "801").putExtra("Flag", 1);
		Basket_OddsDetail screen = Robolectric.buildActivity(Basket_OddsDetail.class, intent).setup().get();
		assertEquals("让分盘", ((TextView) screen.findViewById(R.id.top_pay_tv_title)).getText().toString());
		TestBackend.await(() -> screen.oddsItems.size() == 2);
		ListView odds = screen.findViewById(R.id.list_odds);
		assertEquals(2, odds.getAdapter().getCount());
		// Each row is the company's detail fields joined by commas.
		assertEquals("12-14 18:00,0.88,-3.5,0.92", odds.getAdapter().getItem(0));

		((BasketBall_odds) screen.oddsItems.get(0)).setDetails("not json");
		screen.showOdds();
		assertEquals(2, odds.getAdapter().getCount());
	}
}
