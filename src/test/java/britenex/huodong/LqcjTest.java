/*
 * Drives the bonus-claim page Lqcj after a real sign-in through the login screen. The first test
 * binds an ID card, then a phone number with a texted code, and claims the bonus exactly once. The
 * second test uses a user whose phone is already bound, and checks the refusals for empty ID input
 * and for claiming before binding. The backend's user records are live JSON objects: tests edit
 * them before opening the page and read them afterwards to see what the page wrote.
 */
package britenex.huodong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.google.gson.JsonObject;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LqcjTest {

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
	 * Signs in through the login screen and waits for it to finish, so the session and current
	 * user are in place before Lqcj is built.
	 */
	Lqcj signInAndOpen(String name, String password) throws Exception {
		login signIn = Robolectric.buildActivity(login.class).setup().get();
		((TextView) signIn.findViewById(R.id.login_name)).setText(name);
		((TextView) signIn.findViewById(R.id.login_password)).setText(password);
		signIn.findViewById(R.id.login_submit).performClick();
		TestBackend.await(signIn::isFinishing);
		return Robolectric.buildActivity(Lqcj.class).setup().get();
	}

	/**
	 * Clicks, then polls until the latest toast is the expected text. This suits actions whose
	 * answer comes back asynchronously from the backend.
	 */
	void click(Lqcj page, int id, String toast) throws Exception {
		page.findViewById(id).performClick();
		TestBackend.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void bindIdCardAndPhoneThenClaimTheBonusOnce() throws Exception {
		JsonObject lisi = backend.user("lisi");
		// Clearing the mobile number and its validation flag makes the page open in its unbound
		// state.
		lisi.addProperty("Mobile", "");
		lisi.addProperty("isMobileValided", false);
		Lqcj page = signInAndOpen("lisi", "secret2");
		assertEquals(View.VISIBLE, page.findViewById(R.id.layout_lqcj_nbindno1).getVisibility());

		page.realNameEdit.setText("李四");
		page.cardNoEdit.setText("110101199001011234");
		page.findViewById(R.id.layout_lqcj_bindcard_commit).performClick();
		// Binding the card succeeds once the bound-card layout becomes visible, and the backend
		// record then holds the number.
		TestBackend.await(() -> page.findViewById(R.id.layout_lqcj_bindno1).getVisibility() == View.VISIBLE);
		assertEquals("110101199001011234", lisi.get("IDCardNumber").getAsString());

		page.phoneNoEdit.setText("13900000007");
		click(page, R.id.layout_lqcj_getVerif, "验证码已发送");
		JsonObject accounts = backend.data.getAsJsonObject("accounts");
		// The backend keys codes by purpose, user and number. The test looks up that code and
		// checks that the outgoing message carries it.
		String code = accounts.getAsJsonObject("codes").get("bindmobile:lisi:13900000007").getAsString();
		assertTrue(accounts.getAsJsonArray("outbox").get(0).getAsJsonObject().get("Content").getAsString().contains(code));
		// the code made on the page is not the one texted: it binds nothing
		page.verificationEdit.setText(page.verifyCode);
		click(page, R.id.layout_lqcj_bindphone_commit, "验证码错误");
		page.verificationEdit.setText(code);
		// The right code sent with a different number is refused, because no code was requested
		// for that number.
		page.phoneNoEdit.setText("13900000008");
		click(page, R.id.layout_lqcj_bindphone_commit, "请先获取该手机号的验证码");
		page.phoneNoEdit.setText("13900000007");
		page.findViewById(R.id.layout_lqcj_bindphone_commit).performClick();
		// Both the backend record and the cached current user must show the bound phone.
		TestBackend.await(() -> page.findViewById(R.id.layout_lqcj_bindno2).getVisibility() == View.VISIBLE);
		assertEquals("13900000007", lisi.get("Mobile").getAsString());
		assertTrue(MyApplication.currentUser.IsMobileValid);

		click(page, R.id.layout_lqcj, "领取成功，彩金已存入账户");
		// The claim credits both the backend record and the cached current user with the same
		// balance.
		assertEquals(68.0, lisi.get("Balance").getAsDouble(), 0);
		assertEquals(68.0, MyApplication.currentUser.Balance, 0);
		// A second claim is refused and the balance stays as it was.
		click(page, R.id.layout_lqcj, "您已领取过彩金");
		assertEquals(68.0, lisi.get("Balance").getAsDouble(), 0);

		page.findViewById(R.id.layout_lqcj_cz).performClick();
		// The recharge screen is matched by class name string.
		assertEquals("britenex.user_center.Member_Recharge",
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void boundPhoneShowsAsBoundEmptyOrWrongInputIsRefused() throws Exception {
		// zhangsan already has a bound mobile, so the unbound layout is hidden and the number is
		// shown.
		Lqcj page = signInAndOpen("zhangsan", "secret1");
		assertEquals(View.GONE, page.findViewById(R.id.layout_lqcj_nobindno2).getVisibility());
		assertEquals("13800000001", ((TextView) page.findViewById(R.id.lqcj_bindphoneno)).getText().toString());

		// Empty name and card fields are refused locally, so the toast is there at once without
		// waiting.
		page.findViewById(R.id.layout_lqcj_bindcard_commit).performClick();
		assertEquals("请输入真实姓名和身份证号", ShadowToast.getTextOfLatestToast());
		click(page, R.id.layout_lqcj, "请先绑定身份证和手机号");
		// The refused claim leaves the balance untouched.
		assertEquals(200.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}
}
