/*
 * Walks the football betting flow from the match list through the slip into Prize_Optimization. It
 * checks how the tickets are built, that a comma-decimal locale gives the same tickets, how an
 * even split turns a total into ticket multiples, and what the submitted scheme costs. The backend
 * field, pick and next come from SportsTestSupport.
 */
package britenex.optimization;

import static britenex.lotteryPage.SportsTestSupport.next;
import static britenex.lotteryPage.SportsTestSupport.pick;
import static org.junit.Assert.assertEquals;

import android.widget.ExpandableListView;

import britenex.Model.Optimization;
import britenex.TestBackend;
import britenex.lotteryPage.Jczq_listNumber_hhtz;
import britenex.lotteryPage.SportsTestSupport;
import britenex.lotteryPage.jczq_main;
import britenex.tc.R;

import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrizeOptimizationTest extends SportsTestSupport {

	@Test
	public void aSlipSpreadsItsAmountOverEveryTicketAndOrdersThem() throws Exception {
		jczq_main list = Robolectric.buildActivity(jczq_main.class).setup().get();
		ExpandableListView matches = (ExpandableListView) list.findViewById(R.id.jc_main_list);
		TestBackend.await(() -> matches.getExpandableListAdapter() != null);
		// Picks 胜 and 平 on the first match and 胜 on another, the three choices behind the two
		// tickets below.
		pick(matches, 0, 0, "胜");
		pick(matches, 0, 0, "平");
		pick(matches, 0, 2, "胜");
		list.findViewById(R.id.jc_main_confirm).performClick();
		Jczq_listNumber_hhtz slip = next(list, Jczq_listNumber_hhtz.class);
		slip.findViewById(R.id.listnumber_ht_opz).performClick();
		Prize_Optimization optimizer = next(slip, Prize_Optimization.class);
		// One 2-game combination with 2 × 1 picks: two single tickets.
		assertEquals(2, optimizer.optimizations.size());
		// A device locale that writes a decimal comma opens the same tickets.
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// Rebuilding from the same intent under a German default locale checks that the screen
			// parses its extras the same way.
			Prize_Optimization again = Robolectric.buildActivity(Prize_Optimization.class, optimizer.getIntent()).setup().get();
			assertEquals(2, again.optimizations.size());
		} finally {
			Locale.setDefault(locale);
		}

		optimizer.moneyEdit.setText("20");
		// The even-split button divides the 20 typed into the money box: 4 + 6 = 10 multiples at 2
		// each adds up to exactly 20.
		optimizer.findViewById(R.id.optimiza_text_avg).performClick();
		// Evenly: 胜×胜 (2 × 1.85 × 1.85) takes 6 multiples, 平×胜 (2 × 3.30 × 1.85) 4.
		Optimization first = (Optimization) optimizer.optimizations.get(0);
		Optimization second = (Optimization) optimizer.optimizations.get(1);
		// The higher-odds ticket 平,胜 is listed first with the smaller multiple.
		assertEquals("平,胜", first.getTeamSelect());
		assertEquals(4, first.getMulitpe());
		assertEquals(6, second.getMulitpe());

		optimizer.findViewById(R.id.opz_commit).performClick();
		// Commit sends the scheme; the test waits until the backend has recorded at least one.
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		assertEquals(20.0, scheme.get("Money").getAsDouble(), 0);
		// The scheme stores its tickets joined by "$", so two parts means both tickets were sent.
		assertEquals(2, scheme.get("LotteryNumber").getAsString().split("\\$").length);
		// The balance drops by the 20 charged, down to 180.
		assertEquals(180.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}
}
