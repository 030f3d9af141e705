/*
 * Checks the basketball list jclq_main and its slip Jclq_listNumber_ht. The first test takes two
 * picks on one match and one on another into a tripled order, and checks the stored lottery,
 * multiple, charged balance and first match's play. The second removes one odds key from a match
 * in the backend data and checks that the list still loads all its groups and rows.
 */
package britenex.lotteryPage;

import static britenex.lotteryPage.SportsTestSupport.confirmDialog;
import static britenex.lotteryPage.SportsTestSupport.next;
import static britenex.lotteryPage.SportsTestSupport.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JclqTest extends SportsTestSupport {

	@Test
	public void basketballPicksGoThroughTheSlipToAnOrder() throws Exception {
		jclq_main list = Robolectric.buildActivity(jclq_main.class).setup().get();
		// The list counts as loaded once its adapter is set.
		TestBackend.await(() -> list.adapter != null);
		pick(list.listView, 0, 0, "主胜");
		// Two picks from different plays land on the same match.
		pick(list.listView, 0, 0, "大");
		pick(list.listView, 1, 0, "让分客胜");
		list.findViewById(R.id.jc_main_confirm).performClick();
		Jclq_listNumber_ht slip = next(list, Jclq_listNumber_ht.class);
		// Every pick's single pass is open, so 单关 stays on offer.
		assertArrayEquals(new String[] { "单关", "2串1" }, slip.wayOptions);
		// 2 picks on the first match times 1 on the second gives 2 bets.
		assertEquals("2", slip.investNumText.getText().toString());

		slip.multipleEdit.setText("3");
		// 2 bets × 2 yuan × multiple 3 = 12.
		assertEquals("12", slip.countMoneyText.getText().toString());
		slip.findViewById(R.id.jclq_listnumber_Txt_Confirm).performClick();
		confirmDialog();
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		assertEquals(73, scheme.get("LotteryId").getAsInt());
		assertEquals(3, scheme.get("Multiple").getAsInt());
		// 200 less 12 leaves 188.
		assertEquals(188.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		JsonObject first = scheme.getAsJsonArray("Matches").get(0).getAsJsonObject();
		assertEquals("湖人", first.get("HostName").getAsString());
		// The stored match keeps each play's picked items, here the bracketed 主胜 of the first
		// play.
		assertEquals("[主胜]", first.getAsJsonArray("BetMatchPlays").get(0).getAsJsonObject().get("BetItems").getAsString());
	}

	@Test
	public void aMatchWithoutOneOddsKeyLeavesTheListWhole() throws Exception {
		// The first match sends no 胜分差 (7303) odds at all, rather than empty ones.
		backend.data.getAsJsonArray("matches").get(4).getAsJsonObject().getAsJsonObject("BetSps").remove("7303");
		jclq_main list = Robolectric.buildActivity(jclq_main.class).setup().get();
		TestBackend.await(() -> list.adapter != null);
		// A missing odds key drops no match: the 2 groups still hold 2 and 1 matches.
		assertEquals(2, list.adapter.getGroupCount());
		assertEquals(2, list.adapter.getChildrenCount(0));
		assertEquals(1, list.adapter.getChildrenCount(1));
	}
}
