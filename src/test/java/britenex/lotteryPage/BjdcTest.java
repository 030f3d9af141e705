/*
 * Exercises the single-match lottery list Bjdc_main and its slip Bjdc_listNumber against the
 * backend. The tests cover picks becoming one stored order while a repeat tap is refused, the list
 * reloading from cache when the backend's list method is gone, and a league filter plus a
 * different play shaping both list and slip. groupList and allMatches are static, so they are
 * shared across activity instances within a test.
 */
package britenex.lotteryPage;

import static britenex.lotteryPage.SportsTestSupport.confirmDialog;
import static britenex.lotteryPage.SportsTestSupport.next;
import static britenex.lotteryPage.SportsTestSupport.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BjdcTest extends SportsTestSupport {

	/**
	 * The list counts as loaded once parentAdapter is set after the backend answers.
	 */
	Bjdc_main openList() throws Exception {
		Bjdc_main list = Robolectric.buildActivity(Bjdc_main.class).setup().get();
		TestBackend.await(() -> list.parentAdapter != null);
		return list;
	}

	@Test
	public void picksGoThroughTheSlipToOneOrderAndASecondTapIsRefused() throws Exception {
		Bjdc_main list = openList();
		assertEquals(2, Bjdc_main.groupList.size());
		// The pick helper takes a group, a child row and a button label.
		pick(list.expandList, 0, 0, "胜");
		pick(list.expandList, 0, 1, "平");
		pick(list.expandList, 0, 1, "负");
		// One pick on the first match times two on the second gives 2 bets under the 2-match pass.
		assertEquals("2", list.stakeText.getText().toString());
		list.findViewById(R.id.bjdc_main_txt_mainConfirm).performClick();
		Bjdc_listNumber slip = next(list, Bjdc_listNumber.class);
		assertEquals("2串1", slip.playWayView.getText().toString());
		assertEquals("2", slip.investNumView.getText().toString());

		// The order stays with the backend until the second tap is refused.
		CountDownLatch answer = holdBets();
		slip.findViewById(R.id.jczq_listnumber_Txt_Confirm).performClick();
		// Accepting the confirm dialog sends the order, which the held backend does not answer
		// yet.
		confirmDialog();
		slip.findViewById(R.id.jczq_listnumber_Txt_Confirm).performClick();
		assertEquals("正在处理,请勿重复提交订单!", ShadowToast.getTextOfLatestToast());
		// Releasing the latch lets the backend store the scheme and answer.
		answer.countDown();
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		String content = scheme.get("LotteryNumber").getAsString();
		// The picks appear in list order: the first match carries 胜 as 0, and the second carries
		// both its picks as 1,2.
		assertTrue(content, content.startsWith("4501;2*1;1;") && content.contains(",001,301:4501=0|")
				&& content.endsWith(",002,302:4501=1,2"));
		// 2 bets at 2 yuan each take 4 from 200.
		assertEquals(196.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		TestBackend.await(slip::isFinishing);
		android.content.Intent back = org.robolectric.Shadows.shadowOf(slip).getNextStartedActivity();
		assertEquals(1, back.getIntExtra("Flag", 0));
		// Robolectric does not deliver the returned intent, so onNewIntent is called directly.
		// Flag 1 makes the list clear its stake.
		list.onNewIntent(back);
		assertEquals("0", list.stakeText.getText().toString());
	}

	@Test
	public void theListComesBackFromItsCacheWithoutTheBackend() throws Exception {
		openList().finish();
		// With Match.List gone from the backend, the second screen can only fill its list from the
		// cache the first one left.
		backend.methods.remove("Match.List");
		Bjdc_main again = Robolectric.buildActivity(Bjdc_main.class).setup().get();
		// The cached match list holds 3 matches, which the second screen shows in 2 groups.
		assertEquals(3, Bjdc_main.allMatches.size());
		assertEquals(2, again.parentAdapter.getGroupCount());
	}

	@Test
	public void anotherPlayAndALeagueFilterShapeTheListAndTheSlip() throws Exception {
		Bjdc_main list = openList();
		list.findViewById(R.id.top_jc_filter).performClick();
		// Inverting the league selection when all leagues are chosen leaves none, so zero matches
		// are counted.
		list.dialogView.findViewById(R.id.jc_match_inverse_choose).performClick();
		assertEquals("共0场比赛", list.matchCountText.getText().toString());
		android.widget.GridView leagues = (android.widget.GridView) list.dialogView.findViewById(R.id.jc_filter_gdview);
		// Choosing the first league and confirming keeps one group, led by the 纽卡 match.
		leagues.performItemClick(null, 0, 0);
		list.dialogView.findViewById(R.id.jc_match_sure).performClick();
		assertEquals(1, Bjdc_main.groupList.size());
		assertEquals("纽卡", Bjdc_main.groupList.get(0).getChildobj(0).getMainTeam());

		list.findViewById(R.id.top_jczq_plays).performClick();
		list.dialogView.findViewById(R.id.dialog_bjdcplay_zjq).performClick();
		assertEquals("北单总进球", list.titleText.getText().toString());
		// Two goal picks on one match make a single-match pass with 2 bets.
		pick(list.expandList, 0, 0, "2球");
		pick(list.expandList, 0, 0, "3球");
		list.findViewById(R.id.bjdc_main_txt_mainConfirm).performClick();
		Bjdc_listNumber slip = next(list, Bjdc_listNumber.class);
		assertEquals("单关", slip.playWayView.getText().toString());
		assertEquals("2", slip.investNumView.getText().toString());
		// The commit parameters are URL-encoded (%2C is a comma, %3A a colon, %3D an equals sign),
		// so this is the match entry ending in "=2,3" for the two picks.
		assertTrue(slip.buildOtherCommitParams().endsWith("%2C001%2C301%3A4502%3D2%2C3"));
	}
}
