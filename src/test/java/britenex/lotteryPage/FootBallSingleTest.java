/*
 * Opens the single-pass football list FootBallSingle and checks that matches whose single pass is
 * stopped are left out. It then checks that each pick counts as one bet, that raising the multiple
 * updates the cost on the FootBallSingleList slip, and that the order the backend stores carries
 * the multiple and the last pick. Backend, confirm dialog and next-screen helpers come from
 * SportsTestSupport.
 */
package britenex.lotteryPage;

import static britenex.lotteryPage.SportsTestSupport.confirmDialog;
import static britenex.lotteryPage.SportsTestSupport.next;
import static britenex.lotteryPage.SportsTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;

import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootBallSingleTest extends SportsTestSupport {

	@Test
	public void onlyMatchesOpenForSingleAreListedAndEachPickIsABet() throws Exception {
		FootBallSingle list = Robolectric.buildActivity(FootBallSingle.class).setup().get();
		ExpandableListView matches = (ExpandableListView) list.findViewById(R.id.jc_single_expendlist);
		// Polls until both the static match groups and this screen's match list are filled.
		TestBackend.await(() -> FootBallSingle.matchGroups.size() > 0 && list.matches.size() > 0);
		// 周三002 and 周四001 have a single pass stopped.
		assertEquals(2, list.matches.size());
		pick(matches, 0, 0, "胜");
		pick(matches, 0, 1, "让负");
		// Single pass: each of the 2 picks is its own bet.
		assertEquals("2", list.countText.getText().toString());
		list.findViewById(R.id.jc_single_confirm).performClick();
		FootBallSingleList slip = next(list, FootBallSingleList.class);
		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_multipleRight).performClick();
		// One tap on the multiple's right button gives 2 bets × 2 yuan × multiple 2 = 8.
		assertEquals("8", slip.countMoneyText.getText().toString());

		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_Confirm).performClick();
		confirmDialog();
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		String content = scheme.get("LotteryNumber").getAsString();
		// Child row 1 is 周三003 because 周三002 is left out. Its 让负 pick closes the stored string,
		// and the "1*1;2" part holds the single pass and multiple 2.
		assertTrue(content, content.startsWith("7205;1*1;2;") && content.endsWith(",周三003,103:7201=2"));
		// 200 less the 8-yuan order leaves 192.
		assertEquals(192.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}
}
