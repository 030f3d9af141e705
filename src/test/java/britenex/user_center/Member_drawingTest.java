/*
 * Exercises the withdrawal screens against a backend started fresh before each test and stopped
 * after it. Each test signs a seeded user in through SignIn, drives the screen's views by hand,
 * then checks both what the screen shows and what the backend stored. The stored results checked
 * are the user's Balance and the first entry of money.withdrawals. The tests cover the bank and
 * Alipay payouts, the validation toasts, a comma-decimal locale, and the dialogs shown when the
 * real name or bank card is missing.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonObject;

import java.util.Locale;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Member_drawingTest {

	/**
	 * A new backend for each test, so balances changed by one test never leak into the next; tests
	 * read and edit its JSON data directly.
	 */
	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Reads index 0 of money.withdrawals; the assertions rely on that entry being the one the
	 * submit just made.
	 */
	JsonObject lastWithdrawal() {
		return backend.data.getAsJsonObject("money").getAsJsonArray("withdrawals").get(0).getAsJsonObject();
	}

	/**
	 * Throws ClassCastException if the id names a view that is not a TextView.
	 */
	String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void hubLeadsToBankWithdrawalWhichPaysOutAndLowersTheBalance() throws Exception {
		SignIn.as("zhangsan", "secret1");
		Member_drawList hub = Robolectric.buildActivity(Member_drawList.class).setup().get();
		// Robolectric only records the intent the click starts, so the next lines check its target
		// and then build Member_drawing themselves.
		hub.findViewById(R.id.member_drawlistbank).performClick();
		assertEquals(Member_drawing.class.getName(),
				shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

		Member_drawing screen = Robolectric.buildActivity(Member_drawing.class).setup().get();
		// Seeded figures for zhangsan: balance 200.00, the name masked to its last character, and
		// the 19-digit card shown as 15 stars plus its last four digits, 0128.
		assertEquals("200.00", text(screen, R.id.member_drawing_txt_ShowMomey));
		assertEquals("*三", text(screen, R.id.member_drawing_txt_name));
		assertEquals("***************0128", text(screen, R.id.member_drawing_txt_bankNumber));
		screen.drawMoneyEdit.setText("50");
		screen.realNameEdit.setText("张三");
		screen.findViewById(R.id.member_drawing_btn_commit).performClick();
		// The screen finishes only after the backend accepts the withdrawal, so this poll is what
		// makes the balance check below safe.
		TestBackend.await(screen::isFinishing);
		// 200 - 50 = 150.
		assertEquals(150.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		// The stored account is the full card number, not the masked one shown on screen.
		assertEquals("6222021234567890128", lastWithdrawal().get("Account").getAsString());
		assertEquals(50.0, lastWithdrawal().get("Money").getAsDouble(), 0);
	}

	@Test
	public void amountAndRealNameMistakesAreToldAndNothingIsSent() throws Exception {
		SignIn.as("zhangsan", "secret1");
		Member_drawing screen = Robolectric.buildActivity(Member_drawing.class).setup().get();
		// Each row holds an amount, a real name and the toast expected. "." is treated as an
		// amount under 1 rather than as empty input, 300 is over the 200 balance, and 李三 does not
		// match the seeded 张三.
		String[][] cases = { { "", "张三", "请输入提款金额" }, { "0.5", "张三", "每笔提款金额不得少于1元" }, { ".", "张三", "每笔提款金额不得少于1元" },
				{ "300", "张三", "金额不足本次提款" }, { "50", "李三", "真实姓名不正确" } };
		for (String[] each : cases) {
			screen.drawMoneyEdit.setText(each[0]);
			screen.realNameEdit.setText(each[1]);
			screen.findViewById(R.id.member_drawing_btn_commit).performClick();
			assertEquals(each[2], ShadowToast.getTextOfLatestToast());
		}
		// The balance is still the seeded 200, so none of the rejected submits took money.
		assertEquals(200.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}

	@Test
	public void commaDecimalLocaleStillChecksTheAmountAgainstTheBalance() throws Exception {
		Locale was = Locale.getDefault();
		// German formats decimals with a comma, for example 200,00. The check must still compare
		// 300 with 200 and refuse it.
		Locale.setDefault(Locale.GERMANY);
		try {
			SignIn.as("zhangsan", "secret1");
			Member_drawing screen = Robolectric.buildActivity(Member_drawing.class).setup().get();
			screen.drawMoneyEdit.setText("300");
			screen.realNameEdit.setText("张三");
			screen.findViewById(R.id.member_drawing_btn_commit).performClick();
			assertEquals("金额不足本次提款", ShadowToast.getTextOfLatestToast());
		} finally {
			// Restores the JVM-wide default so later tests keep their own locale.
			Locale.setDefault(was);
		}
	}

	@Test
	public void withoutRealNameOrCardTheDialogLeadsToBinding() throws Exception {
		SignIn.as("wangwu", "secret3");
		Member_drawing screen = Robolectric.buildActivity(Member_drawing.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您还没有绑定真实姓名", shadowOf(dialog).getMessage().toString());
		// Idling the main looper runs whatever the button click posted before the started intent
		// is read.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Member_setting.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// Gives wangwu a real name in the backend and signs in again, so the second screen passes
		// the name check and stops at the missing bank card.
		backend.user("wangwu").addProperty("RealName", "王五");
		SignIn.as("wangwu", "secret3");
		Member_drawing noCard = Robolectric.buildActivity(Member_drawing.class).setup().get();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("银行卡还未进行绑定，是否绑定银行卡", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The negative button closes the withdrawal screen instead of opening binding.
		assertTrue(noCard.isFinishing());
	}

	@Test
	public void alipayWithdrawalShowsTheFreshBalanceAndPaysOut() throws Exception {
		SignIn.as("zhangsan", "secret1");
		// The balance is raised after sign-in, so the awaited 180.00 proves the Alipay screen
		// fetches a fresh balance rather than reusing the signed-in copy.
		backend.user("zhangsan").addProperty("Balance", 180.0);
		MemberDraw_Alipay screen = Robolectric.buildActivity(MemberDraw_Alipay.class).setup().get();
		// The Alipay account is masked to its first three and last four characters, with six stars
		// between them.
		assertEquals("138******0001", text(screen, R.id.member_drawing_txt_alipayNumber));
		TestBackend.await(() -> "180.00".equals(text(screen, R.id.member_alipaydrawing_txt_ShowMomey)));
		screen.edit_alipay_draw.setText("500");
		screen.findViewById(R.id.member_alipaydrawing_btn_commit).performClick();
		assertEquals("金额不足本次提款", ShadowToast.getTextOfLatestToast());
		screen.edit_alipay_draw.setText(".");
		screen.findViewById(R.id.member_alipaydrawing_btn_commit).performClick();
		// The Alipay screen answers "." with its own message, not the below-1 message the bank
		// screen gives.
		assertEquals("请输入有效的提款金额", ShadowToast.getTextOfLatestToast());
		screen.edit_alipay_draw.setText("30");
		screen.findViewById(R.id.member_alipaydrawing_btn_commit).performClick();
		// 180 - 30 = 150, shown in both labels; the second label adds the 元 suffix.
		TestBackend.await(() -> "150.00".equals(text(screen, R.id.member_alipaydrawing_txt_ShowMomey)));
		assertEquals("150.00元", text(screen, R.id.member_alipaydrawing_txt_blanceMomey));
		assertEquals(150.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		assertEquals("支付宝", lastWithdrawal().get("Way").getAsString());
	}
}
