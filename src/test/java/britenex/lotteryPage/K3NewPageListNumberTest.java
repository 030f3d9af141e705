/*
 * Robolectric tests for the K3 bet slip, which receives the picker's lines through intent extras
 * and bets or chases them against the local test backend. start() opens the slip with two sum
 * lines worth 4 yuan and waits for both issues to load. Tests then use the add, random, issue and
 * multiple buttons and check the totals. Before confirming, they sign in through the real login
 * screen. Results are read back from the backend data: the user's balance, which the assertions
 * show starts at 200, and the last scheme or chase recorded.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.znzh.ZnzhActivity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class K3NewPageListNumberTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// loginFlag is static, so it is cleared here to make every test start signed out.
		MyApplication.loginFlag = false;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** The slip as the picker opens it: sums 3 and 10 picked (2 bets, 4 yuan). */
	static K3_newPageListNumber open() throws Exception {
		return start().get();
	}

	/**
	 * Returns the controller rather than the activity, so a test can later deliver a new intent to
	 * the same slip.
	 */
	static ActivityController<K3_newPageListNumber> start() throws Exception {
		Intent intent = new Intent().putExtra(Const.LottryId, 86).putExtra(Const.PlayName, "江苏快3").putExtra("ChartCode", "k3js")
				.putExtra("resultList", new ArrayList<>(Arrays.asList("3", "10"))).putExtra("resultList_2", new ArrayList<>())
				.putExtra("resultList_yl", new ArrayList<>()).putExtra("ylb_tz", new ArrayList<>())
				.putExtra("ylInvestNum", 0L).putExtra("InvestNum", "2").putExtra("TotalMoney", "4").putExtra("play", "和值");
		ActivityController<K3_newPageListNumber> controller = Robolectric.buildActivity(K3_newPageListNumber.class, intent).setup();
		K3_newPageListNumber slip = controller.get();
		// A bet needs the current issue name, so the slip is handed out only after both issues
		// have loaded.
		TestBackend.await(() -> slip.currIssue != null && slip.lastIssue != null);
		return controller;
	}

	static String text(K3_newPageListNumber slip, int id) {
		return ((TextView) slip.findViewById(id)).getText().toString();
	}

	/**
	 * Fills the login screen's own fields and submits, then waits for the static flag that the
	 * login request sets.
	 */
	login signIn() throws Exception {
		login screen = Robolectric.buildActivity(login.class).setup().get();
		((android.widget.EditText) screen.findViewById(R.id.login_name)).setText("zhangsan");
		((android.widget.EditText) screen.findViewById(R.id.login_password)).setText("secret1");
		screen.findViewById(R.id.login_submit).performClick();
		TestBackend.await(() -> MyApplication.loginFlag);
		return screen;
	}

	/**
	 * The most recent chase is the last element of the backend's chases array.
	 */
	JsonObject lastChase() {
		com.google.gson.JsonArray chases = backend.data.getAsJsonArray("chases");
		return chases.get(chases.size() - 1).getAsJsonObject();
	}

	JsonObject user() {
		return backend.user("zhangsan");
	}

	@Test
	public void linesFromThePickAddRandomAndTotalsFollowIssuesAndMultiple() throws Exception {
		K3_newPageListNumber slip = open();
		assertEquals(2, slip.items.size());
		assertEquals("三同号单选", ((java.util.Map) slip.items.get(0)).get("play"));
		assertEquals("共2注", text(slip, R.id.k3_listnum_newpage_InvestNum));
		// Random adds one line, the issue button raises the issues to 2 and two multiple presses
		// raise the multiple to 3. That gives 3 bets × 2 yuan × 2 issues × 3 = 36 yuan.
		slip.findViewById(R.id.k3_listnum_layout_random).performClick();
		slip.findViewById(R.id.k3_listnum_issueadd).performClick();
		slip.findViewById(R.id.k3_listnum_multiadd).performClick();
		slip.findViewById(R.id.k3_listnum_multiadd).performClick();
		assertEquals("共3注", text(slip, R.id.k3_listnum_newpage_InvestNum));
		assertEquals("共36元", text(slip, R.id.k3_listnum_newpage_money));
		assertTrue(text(slip, R.id.k3_np_listnum_top_issue).contains(slip.currIssue.Name));
		// Clear removes every line, so the money label drops to 0.
		slip.findViewById(R.id.k3_listnum_layout_clear).performClick();
		assertEquals("共0元", text(slip, R.id.k3_listnum_newpage_money));
	}

	@Test
	public void confirmAsksForSignInThenBetsTheCurrentIssue() throws Exception {
		K3_newPageListNumber slip = open();
		// When signed out, confirm opens the login screen and records this slip class as
		// login.returnTarget.
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		assertEquals(login.class.getName(), shadowOf(slip).getNextStartedActivity().getComponent().getClassName());
		assertEquals(K3_newPageListNumber.class, login.returnTarget.get());

		signIn();
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		// A successful bet empties the slip, which is the signal that the request has finished.
		TestBackend.await(() -> slip.items.isEmpty());
		assertEquals("投注成功", ShadowToast.getTextOfLatestToast());
		// 2 bets at 2 yuan take 4 from the 200 balance, leaving 196, and the scheme is filed under
		// the current issue.
		assertEquals(196.0, user().get("Balance").getAsDouble(), 0);
		com.google.gson.JsonArray schemes = backend.data.getAsJsonArray("schemes");
		JsonObject scheme = schemes.get(schemes.size() - 1).getAsJsonObject();
		assertEquals("111|8606|1;10|8601|1", scheme.get("LotteryNumber").getAsString());
		assertEquals(slip.currIssue.Name, scheme.get("IsuseName").getAsString());
	}

	@Test
	public void moreIssuesSubmitAChaseAndTheBalanceMustCoverIt() throws Exception {
		signIn();
		K3_newPageListNumber slip = open();
		// Three issues turn the bet into a chase of 4 × 3 = 12 yuan, which leaves 188, with one
		// entry per issue.
		slip.issueEdit.setText("3");
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		TestBackend.await(() -> slip.items.isEmpty());
		assertEquals(188.0, user().get("Balance").getAsDouble(), 0);
		assertEquals(3, lastChase().getAsJsonArray("Issues").size());

		K3_newPageListNumber again = open();
		// A multiple of 100 costs 400 yuan, more than the 188 left, so the bet is refused and the
		// lines stay on the slip.
		again.multiEdit.setText("100");
		again.findViewById(R.id.k3_listnum_confirm).performClick();
		TestBackend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(again.items.isEmpty());
	}

	@Test
	public void emptySlipRefusesConfirmAndSmartChaseGetsThePlay() throws Exception {
		K3_newPageListNumber slip = open();
		// The smart chase screen receives lottery id 86 and the slip's 4 yuan stake, with
		// IsHasChasetCount false.
		slip.findViewById(R.id.list_number_znzh).performClick();
		Intent chase = shadowOf(slip).getNextStartedActivity();
		assertEquals(ZnzhActivity.class.getName(), chase.getComponent().getClassName());
		assertFalse(chase.getBooleanExtra("IsHasChasetCount", true));
		assertEquals(86, chase.getIntExtra("Id", 0));
		assertEquals(9, chase.getIntExtra("oneBounsMoney", 0));
		assertEquals(4, chase.getIntExtra("playMoney", 0));

		// After clearing, confirm refuses with a toast, and return opens the picker again with the
		// same chart code.
		slip.findViewById(R.id.k3_listnum_layout_clear).performClick();
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		assertEquals("请至少选择一注", ShadowToast.getTextOfLatestToast());
		// back from the empty slip: the picker again, with its lottery and chart
		slip.findViewById(R.id.k3_np_listnum_top_return).performClick();
		Intent picker = shadowOf(slip).getNextStartedActivity();
		assertEquals(K3_main_NewPage.class.getName(), picker.getComponent().getClassName());
		assertEquals("k3js", picker.getStringExtra("ChartCode"));
	}

	@Test
	public void smartChasePlanComesBackAndIsSubmittedWithItsMultiples() throws Exception {
		signIn();
		ActivityController<K3_newPageListNumber> controller = start();
		// ZnzhActivity.items is static and holds the plan the slip submits when it gets the
		// hasChaset intent, so it is filled before newIntent.
		ZnzhActivity.items.clear();
		for (int multiple : new int[] { 1, 3 }) {
			britenex.Model.btjsqItem item = new britenex.Model.btjsqItem();
			item.multiple = multiple;
			ZnzhActivity.items.add(item);
		}
		// Two issues at multiples 1 and 3 cost 4 + 12 = 16 yuan, which leaves 184; the second
		// issue is stored with BetTimes 3.
		controller.newIntent(new Intent().putExtra("hasChaset", true));
		TestBackend.await(() -> controller.get().items.isEmpty());
		assertEquals(184.0, user().get("Balance").getAsDouble(), 0);
		assertEquals(3, lastChase().getAsJsonArray("Issues").get(1).getAsJsonObject().get("BetTimes").getAsInt());
		// the chase's return keeps the slip's chart code for 添加 and back
		K3_newPageListNumber slip = controller.get();
		// After the chase returns, both add and return must start an activity that carries chart
		// code k3js.
		for (int id : new int[] { R.id.k3_listnum_layout_add, R.id.k3_np_listnum_top_return }) {
			slip.findViewById(id).performClick();
			assertEquals("k3js", shadowOf(slip).getNextStartedActivity().getStringExtra("ChartCode"));
		}
	}

	@Test
	public void afterSignInAddOpensThePickerWithItsChart() throws Exception {
		ActivityController<K3_newPageListNumber> controller = start();
		K3_newPageListNumber slip = controller.get();
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		// Takes the login intent that confirm started, so the next read finds the slip's own
		// start.
		shadowOf(slip).getNextStartedActivity();
		// the slip is singleTask: a start of it from the sign-in screen reaches it as a new intent
		Intent back = shadowOf(signIn()).getNextStartedActivity();
		// The sign-in screen may start nothing; only when it does start an activity is that intent
		// delivered to the slip.
		if (back != null) {
			controller.newIntent(back);
		}
		slip.findViewById(R.id.k3_listnum_layout_add).performClick();
		assertEquals("k3js", shadowOf(slip).getNextStartedActivity().getStringExtra("ChartCode"));
	}
}
