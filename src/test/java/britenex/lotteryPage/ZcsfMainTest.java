/*
 * Checks the football pools screens zcsf_main and rx9c_main with the backend and signed-in user
 * from SportsTestSupport. Picks are made by clicking buttons in freshly built list rows. Then the
 * bet summary, the stored scheme and the seed user's balance are read back from the test backend.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.tc.R;
import britenex.user_center.Member_zcRecrodDetail;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZcsfMainTest extends SportsTestSupport {

	/**
	 * Builds the row with no recycled view and clicks the button inside; picks still add up across
	 * calls, so the selection is held by the screen rather than by the row view.
	 */
	void tap(ListView list, int row, int id) {
		list.getAdapter().getView(row, null, list).findViewById(id).performClick();
	}

	@Test
	public void fourteenPicksMakeAnOrderTheBackendStoresAndItsDetailShows() throws Exception {
		zcsf_main screen = Robolectric.buildActivity(zcsf_main.class).setup().get();
		TestBackend.await(() -> screen.matches.size() == 14);
		for (int i = 0; i < 14; i++) {
			tap(screen.listView, i, R.id.zcsf_item_win);
		}
		// Row 0 now holds both win and lose while the other 13 rows hold one pick each, so 2 × 1
		// gives 2 bets, 4 yuan at 2 yuan each.
		tap(screen.listView, 0, R.id.zcsf_item_lose);
		assertEquals("共2注 4元", screen.betText.getText().toString());
		screen.findViewById(R.id.zcsf_submit).performClick();
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		// Row 0 is encoded as 30 for its two outcomes and every other row as 3; the balance reads
		// 196 after the 4 yuan order.
		assertEquals("74;30,3,3,3,3,3,3,3,3,3,3,3,3,3;1", scheme.get("LotteryNumber").getAsString());
		assertEquals(196.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);

		Member_zcRecrodDetail detail = Robolectric.buildActivity(Member_zcRecrodDetail.class,
				new Intent().putExtra("SchemeId", scheme.get("SchemeId").getAsInt())).setup().get();
		ViewGroup rows = detail.findViewById(R.id.zc_betrecord_scheme_listview);
		TestBackend.await(() -> rows.getChildCount() == 14);
		assertEquals("30", ((TextView) rows.getChildAt(0).findViewById(R.id.scheme_match_bets)).getText().toString());
		assertEquals("3", ((TextView) rows.getChildAt(13).findViewById(R.id.scheme_match_bets)).getText().toString());
	}

	@Test
	public void anyNineCountsEveryNineOfThePickedMatches() throws Exception {
		rx9c_main screen = Robolectric.buildActivity(rx9c_main.class).setup().get();
		TestBackend.await(() -> screen.matches.size() == 14);
		// Eight ties is below the nine-match minimum, so submit only shows the toast and the
		// summary stays at zero.
		for (int i = 0; i < 8; i++) {
			tap(screen.listView, i, R.id.zcsf_item_tie);
		}
		screen.findViewById(R.id.zcsf_submit).performClick();
		assertEquals("请至少选择9场比赛", ShadowToast.getTextOfLatestToast());
		assertEquals("共0注 0元", screen.betText.getText().toString());
		tap(screen.listView, 8, R.id.zcsf_item_tie);
		tap(screen.listView, 9, R.id.zcsf_item_tie);
		// With ten matches picked, every choice of nine counts, C(10,9) = 10 bets, 20 yuan.
		assertEquals("共10注 20元", screen.betText.getText().toString());
	}
}
