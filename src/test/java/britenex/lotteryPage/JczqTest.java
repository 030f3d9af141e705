/*
 * Covers the football list jczq_main and its slip Jczq_listNumber_hhtz. It checks pass options and
 * bet counts and expected prize range, and that a second tap is refused while the backend holds an
 * order. Further cases cover single-pass stops, banker picks, joint buy, and sign-in from the slip
 * returning to the same slip. The last test checks that the slip screens and prize optimization
 * appear exactly once in the app's package info. Backend, pick, confirm and next-screen helpers
 * come from SportsTestSupport.
 */
package britenex.lotteryPage;

import static britenex.lotteryPage.SportsTestSupport.confirmDialog;
import static britenex.lotteryPage.SportsTestSupport.next;
import static britenex.lotteryPage.SportsTestSupport.pick;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JczqTest extends SportsTestSupport {

	/**
	 * The list counts as loaded once its adapter is set after the backend answers.
	 */
	jczq_main openList() throws Exception {
		jczq_main list = Robolectric.buildActivity(jczq_main.class).setup().get();
		TestBackend.await(() -> list.adapter != null);
		return list;
	}

	@Test
	public void clearWithNoListLoadedCountsNoGame() throws Exception {
		// With the backend stopped before the screen opens, the list load fails. The test waits
		// for the toast that failure shows, leaving no adapter.
		backend.stop();
		jczq_main list = Robolectric.buildActivity(jczq_main.class).setup().get();
		TestBackend.await(() -> ShadowToast.getTextOfLatestToast() != null);
		list.findViewById(R.id.jc_main_clear).performClick();
		// Clearing with no list loaded still reports zero matches.
		assertEquals("已选0场", list.countText.getText().toString());
	}

	@Test
	public void twoPicksMakeAParlayOrderTheBackendStoresOnce() throws Exception {
		jczq_main list = openList();
		assertEquals(2, list.listView.getExpandableListAdapter().getGroupCount());
		pick(list.listView, 0, 0, "胜");
		// Two picks on the third row's match against one on the first give 2 bets under 2串1.
		pick(list.listView, 0, 2, "负");
		pick(list.listView, 0, 2, "平");
		list.findViewById(R.id.jc_main_confirm).performClick();
		Jczq_listNumber_hhtz slip = next(list, Jczq_listNumber_hhtz.class);
		assertEquals("2串1", slip.playWayText.getText().toString());
		assertEquals("2", slip.investNumText.getText().toString());
		// 2 bets × 2 yuan = 4.
		assertEquals("4", slip.countMoneyText.getText().toString());
		// 1.85 × (3.90 or 3.30) × 2
		assertEquals("12.21-14.43", slip.expectBundleText.getText().toString());

		// The order stays with the backend until a second tap is refused.
		CountDownLatch answer = holdBets();
		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_Confirm).performClick();
		// Confirming sends the order, which the held backend keeps unanswered.
		confirmDialog();
		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_Confirm).performClick();
		assertEquals("正在处理,请勿重复提交订单!", ShadowToast.getTextOfLatestToast());
		// Releasing the latch lets the backend store the scheme.
		answer.countDown();
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		assertEquals(72, scheme.get("LotteryId").getAsInt());
		assertEquals(196.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		// The date segment is read from the stored string itself, so the expected value does not
		// hard-code it.
		String today = scheme.get("LotteryNumber").getAsString().split(";")[3].split(",")[0];
		// Each match entry is date, match number and pick codes; the second entry holds both of
		// its picks.
		assertEquals("7205;2*1;1;" + today + ",周三001,101:7206=0|" + today + ",周三003,103:7206=2,1",
				scheme.get("LotteryNumber").getAsString());
	}

	@Test
	public void aSingleStoppedPickTakesSingleAwayAndABankerTheSmallestPass() throws Exception {
		jczq_main list = openList();
		pick(list.listView, 0, 0, "胜");
		// 周三002 has its 胜平负 single pass stopped.
		pick(list.listView, 0, 1, "胜");
		// Three matches with one pick each; the stop on 周三002 removes 单关 from the options.
		pick(list.listView, 0, 2, "胜");
		list.findViewById(R.id.jc_main_confirm).performClick();
		Jczq_listNumber_hhtz slip = next(list, Jczq_listNumber_hhtz.class);
		assertArrayEquals(new String[] { "2串1", "3串1" }, slip.options);

		((android.widget.ListView) slip.findViewById(R.id.jczq_listnumber_hhtz_list)).getAdapter().getView(0, null, null).findViewById(R.id.slip_item_dan).performClick();
		assertArrayEquals(new String[] { "2串1", "3串1" }, slip.options);
		assertEquals("3串1", slip.playWayText.getText().toString());
		// With a banker the slip selects the 3串1 pass, a single bet, while the option list is
		// unchanged.
		assertEquals("1", slip.investNumText.getText().toString());
	}

	@Test
	public void oneGameWhoseSingleIsStoppedCannotGoToTheSlip() throws Exception {
		jczq_main list = openList();
		pick(list.listView, 0, 1, "胜");
		list.findViewById(R.id.jc_main_confirm).performClick();
		// A single pick on a match whose single pass is stopped cannot make any pass, so it is
		// refused before the slip opens.
		assertEquals("所选玩法不支持单关,请至少选择2场比赛", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void jointBuyFromTheSlipOpensTheScheme() throws Exception {
		jczq_main list = openList();
		pick(list.listView, 0, 0, "胜");
		pick(list.listView, 0, 2, "负");
		list.findViewById(R.id.jc_main_confirm).performClick();
		Jczq_listNumber_hhtz slip = next(list, Jczq_listNumber_hhtz.class);
		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_hemai).performClick();
		// Joint buy launches the scheme and finishes the slip, which then starts HmdetailActivity.
		TestBackend.await(slip::isFinishing);
		android.content.Intent scheme = org.robolectric.Shadows.shadowOf(slip).getNextStartedActivity();
		assertEquals(britenex.hemai.HmdetailActivity.class.getName(), scheme.getComponent().getClassName());
		assertEquals(72, scheme.getIntExtra("LotteryId", 0));
		// 2 shares, of which the initiator took 1.
		assertEquals(199.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}

	@Test
	public void signInFromTheSlipBringsTheSameSlipBackToBook() throws Exception {
		// Signed out, so confirming the slip leads to the login screen.
		MyApplication.loginFlag = false;
		jczq_main list = openList();
		pick(list.listView, 0, 0, "胜");
		pick(list.listView, 0, 2, "负");
		list.findViewById(R.id.jc_main_confirm).performClick();
		Jczq_listNumber_hhtz slip = next(list, Jczq_listNumber_hhtz.class);
		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_Confirm).performClick();
		confirmDialog();
		// The login screen is built from the intent the slip started.
		login signIn = next(slip, login.class);
		((android.widget.EditText) signIn.findViewById(R.id.login_name)).setText("zhangsan");
		((android.widget.EditText) signIn.findViewById(R.id.login_password)).setText("secret1");
		signIn.findViewById(R.id.login_submit).performClick();
		TestBackend.await(signIn::isFinishing);
		// no new slip without its picks: the one below comes back
		assertNull(shadowOf(signIn).getNextStartedActivity());
		// The slip kept its picks through sign-in, so confirming again books the order.
		slip.findViewById(R.id.jczq_listnumber_hhtz_Txt_Confirm).performClick();
		confirmDialog();
		TestBackend.await(() -> backend.data.has("schemes") && backend.data.getAsJsonArray("schemes").size() > 0);
		// One bet on the two picks at 2 yuan takes 200 to 198.
		assertEquals(198.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}

	@Test
	public void theSlipsAndPrizeOptimizationAreRegisteredOnce() throws Exception {
		// The activities are read from the installed package info for britenex.tc.
		android.content.pm.ActivityInfo[] screens = RuntimeEnvironment.getApplication().getPackageManager()
				.getPackageInfo("britenex.tc", android.content.pm.PackageManager.GET_ACTIVITIES).activities;
		for (Class screen : new Class[] { Jczq_listNumber_hhtz.class, Jclq_listNumber_ht.class,
				britenex.optimization.Prize_Optimization.class }) {
			// Each screen must be declared exactly once.
			assertEquals(1, java.util.Arrays.stream(screens).filter(a -> a.name.equals(screen.getName())).count());
		}
	}
}
