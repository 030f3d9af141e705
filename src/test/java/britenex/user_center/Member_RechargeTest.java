/*
 * Covers the recharge hubs and each way to pay: Alipay, phone cards with their result web page,
 * and voucher codes. Every test runs against a backend signed in as zhangsan, whose balance starts
 * at 200. Helpers read the backend's stored balance, the state of its newest order and the next
 * activity launched. PaidPayTask is a Robolectric shadow applied only by the test whose Config
 * names it, so the other tests get the unpaid answer. Form mistakes are checked by toast and by an
 * unchanged balance. Backend outcomes are awaited because requests finish off the main thread.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Member_RechargeTest {

	/** Alipay as it answers once the user has paid: only tests make it pay. */
	@Implements(PayTask.class)
	public static class PaidPayTask {
		/**
		 * Answers with result status 9000 and echoes the order info in the result field, which the
		 * screen then handles as a paid order.
		 */
		@Implementation
		public String pay(String orderInfo) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "}";
		}
	}

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		SignIn.as("zhangsan", "secret1");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	double balance() {
		return backend.user("zhangsan").get("Balance").getAsDouble();
	}

	/**
	 * Reads the newest entry of money.orders, so at least one order must already exist.
	 */
	String lastOrderState() {
		JsonObject money = backend.data.getAsJsonObject("money");
		return money.getAsJsonArray("orders").get(money.getAsJsonArray("orders").size() - 1)
				.getAsJsonObject().get("State").getAsString();
	}

	String nextScreen(android.app.Activity from) {
		// getNextStartedActivity removes the intent it returns, so each call sees only the launch
		// made since the previous call.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void hubsLeadToEachWayToPay() {
		Member_Recharge recharge = Robolectric.buildActivity(Member_Recharge.class).setup().get();
		// The pager opens on its second page.
		assertEquals(1, recharge.pager.getCurrentItem());
		ViewGroup phoneRows = (ViewGroup) recharge.phoneCardFragment.getView().findViewById(R.id.recharge_ways_list);
		phoneRows.getChildAt(0).performClick();
		assertEquals(Member_payczk.class.getName(), nextScreen(recharge));
		ViewGroup bankRows = (ViewGroup) recharge.bankFragment.getView().findViewById(R.id.recharge_ways_list);
		bankRows.getChildAt(1).performClick();
		assertEquals(Alipay_byCount.class.getName(), nextScreen(recharge));
		recharge.findViewById(R.id.recharge_others).performClick();
		// The main looper is idled after switching tabs so the others fragment has its view before
		// its rows are looked up.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		ViewGroup otherRows = (ViewGroup) recharge.othersFragment.getView().findViewById(R.id.recharge_ways_list);
		otherRows.getChildAt(1).performClick();
		assertEquals(Member_paylist.class.getName(), nextScreen(recharge));
		recharge.findViewById(R.id.top_account_time).performClick();
		assertEquals(Member_AccountDetail.class.getName(), nextScreen(recharge));

		Member_paylist list = Robolectric.buildActivity(Member_paylist.class).setup().get();
		list.findViewById(R.id.member_paymain_layout_alipay).performClick();
		assertEquals(Member_payalipay.class.getName(), nextScreen(list));
		list.findViewById(R.id.member_paymain_layout_card).performClick();
		assertEquals(Member_Card_recharge.class.getName(), nextScreen(list));
	}

	Member_payalipay payByAlipay(String amount) throws Exception {
		Member_payalipay screen = Robolectric.buildActivity(Member_payalipay.class).setup().get();
		// Each payment starts from the 200 balance shown on the form.
		assertEquals("200", ((TextView) screen.findViewById(R.id.member_payalipay_txt_balance)).getText().toString());
		screen.payMoneyEdit.setText(amount);
		screen.findViewById(R.id.member_payalipay_btn_commit).performClick();
		return screen;
	}

	@Test
	public void alipayAnswersUnpaidAndTheBalanceStays() throws Exception {
		payByAlipay("");
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		Member_payalipay screen = payByAlipay("10");
		// Without the shadow, the memo reports the user cancelled partway. The order therefore
		// stays unpaid and nothing is credited.
		TestBackend.await(() -> "用户中途取消".equals(screen.resultMemo));
		assertEquals("支付未完成：用户中途取消", ShadowToast.getTextOfLatestToast());
		assertEquals("未支付", lastOrderState());
		assertEquals(200.0, balance(), 0);
	}

	@Test
	@Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app")
	public void paidAlipayOrderIsCredited() throws Exception {
		Member_payalipay screen = payByAlipay("10");
		TestBackend.await(screen::isFinishing);
		assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
		assertEquals("已支付", lastOrderState());
		// Ten paid on top of 200 gives 210, both at the backend and in the app's cached current
		// user.
		assertEquals(210.0, balance(), 0);
		assertEquals(210.0, MyApplication.currentUser.Balance, 0);
	}

	Member_payczk phoneCard(int carrier, int value, String serial, String pin) {
		Member_payczk screen = Robolectric.buildActivity(Member_payczk.class).setup().get();
		// A carrier of 0 skips choosing a card type, which triggers the missing-type check.
		if (carrier != 0) {
			screen.findViewById(carrier).performClick();
		}
		screen.findViewById(value).performClick();
		screen.edtXulie.setText(serial);
		screen.edtPwd.setText(pin);
		screen.findViewById(R.id.member_payczk_btn_commit).performClick();
		return screen;
	}

	@Test
	public void phoneCardIsCheckedAndCreditedThenItsResultPageShows() throws Exception {
		Member_payczk screen = phoneCard(R.id.member_payczk_btn_yd, R.id.member_payczk_rbtn_50,
				"12345678901234567", "123456789012345678");
		// A 50 card shows 48.0 as the amount actually credited before the request ends. The
		// balance then rises by that 48 to 248.
		assertEquals("48.0", ((TextView) screen.findViewById(R.id.member_payczk_txt_ReallyMoney)).getText().toString());
		TestBackend.await(screen::isFinishing);
		assertEquals(248.0, balance(), 0);
		Intent page = shadowOf(screen).getNextStartedActivity();
		assertEquals(Member_payczkWebView.class.getName(), page.getComponent().getClassName());
		assertTrue(page.getStringExtra("url").endsWith("/pay?order=C1"));

		Member_payczkWebView web = Robolectric.buildActivity(Member_payczkWebView.class, page).setup().get();
		WebView view = (WebView) web.findViewById(R.id.member_payczkwebview_wview);
		assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
		// The result page registers itself as the sign-in source. Signing in again therefore
		// relaunches the page with the same url and finishes this one.
		assertEquals(web, login.sourceActivity.get());
		SignIn.as("zhangsan", "secret1");
		assertEquals(page.getStringExtra("url"), shadowOf(web).getNextStartedActivity().getStringExtra("url"));
		assertTrue(web.isFinishing());
	}

	@Test
	public void phoneCardFormMistakesAreToldAndNothingIsSent() throws Exception {
		phoneCard(0, R.id.member_payczk_rbtn_50, "12345678901234567", "123456789012345678");
		assertEquals("请选择充值卡类型", ShadowToast.getTextOfLatestToast());
		// A 19-digit pin fails the form's format check. The 19-digit serial in the next case
		// passes the form and reaches the backend, which reports the card as already used.
		phoneCard(R.id.member_payczk_btn_lt, R.id.member_payczk_rbtn_100, "12345678901234567", "1234567890123456789");
		assertEquals("卡号格式有误", ShadowToast.getTextOfLatestToast());
		phoneCard(R.id.member_payczk_btn_dx, R.id.member_payczk_rbtn_30,
				"1234567890123456789", "123456789012345678");
		TestBackend.await(() -> "该充值卡已使用".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(200.0, balance(), 0);
		// Built with no url extra, the result page reports a load failure.
		Robolectric.buildActivity(Member_payczkWebView.class).setup().get().finish();
		assertEquals("加载失败,请稍后重试。", ShadowToast.getTextOfLatestToast());
		// A page closed by the back key is not opened again by a later sign-in.
		SignIn.as("zhangsan", "secret1");
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	static String alertText() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void voucherCodeIsRedeemedOnce() throws Exception {
		Member_Card_recharge screen = Robolectric.buildActivity(Member_Card_recharge.class).setup().get();
		screen.cardEdit.setText("BXQ2026B3");
		// The backend already marks this code as used. The next code credits 20, taking the
		// balance to 220.
		screen.findViewById(R.id.cpr_btn_commit).performClick();
		TestBackend.await(() -> "该购彩券已使用".equals(alertText()));

		screen.cardEdit.setText("BXQ2026A8");
		screen.findViewById(R.id.cpr_btn_commit).performClick();
		TestBackend.await(() -> "充值成功，充值金额20元".equals(alertText()));
		assertEquals(220.0, balance(), 0);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Idling the main looper lets the alert's positive click take effect before the test
		// checks that the screen is finishing.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}
}
