/*
 * Tests password recovery and finding a user name against a local test backend. The test reads the
 * backend's account store directly to get the picture code and the sent codes, and to check the
 * stored password. Each flow starts from the sign-in screen through the ForgotPwdAccount hub.
 * Recovery then walks ForgotPwdFirst, ForgotPwdTwo, ForgotPwdThree and ForgotPwdSetPwd, and the
 * name lookup goes through FindAccount.
 */
package britenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import britenex.Model.AppCall;
import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonObject;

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
public class ForgotPwdFirstTest {

	LotteryBackend backend;
	/**
	 * The backend's accounts object: the picture codes and sent codes the app asks for appear in
	 * it under the keys the tests look up.
	 */
	JsonObject store;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		store = backend.data.getAsJsonObject("accounts");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Goes from sign-in through the forgot link to the hub, then clicks linkId and returns the
	 * intent that link started, so each screen gets the extras the app itself sets.
	 */
	static Intent fromHub(int linkId) {
		login signIn = Robolectric.buildActivity(login.class).setup().get();
		ForgotPwdAccount hub = Robolectric.buildActivity(ForgotPwdAccount.class,
				Regiest_PhoneTest.next(signIn, R.id.login_forgot)).setup().get();
		return Regiest_PhoneTest.next(hub, linkId);
	}

	ForgotPwdFirst firstStep() throws Exception {
		ForgotPwdFirst first = Robolectric.buildActivity(ForgotPwdFirst.class, fromHub(R.id.find_pwd)).setup().get();
		// The first step is usable only once the picture code image has arrived from the backend;
		// by then its text is in the store.
		TestBackend.await(() -> first.codeImage.getDrawable() != null);
		return first;
	}

	/** The picture code last shown to this app, which has no session before sign-in. */
	String shownCode() {
		return store.getAsJsonObject("captchas").get("").getAsString();
	}

	@Test
	public void recoverPasswordByEmailThenSignInWithTheNewOne() throws Exception {
		ForgotPwdFirst first = firstStep();
		first.nameEdit.setText("lisi");
		first.codeEdit.setText(shownCode());
		first.findViewById(R.id.forgotpws_first_btn_commit).performClick();
		// peek waits without taking the intent, so getNextStartedActivity below still returns it.
		TestBackend.await(() -> shadowOf(first).peekNextStartedActivity() != null);

		ForgotPwdTwo two = Robolectric.buildActivity(ForgotPwdTwo.class,
				shadowOf(first).getNextStartedActivity()).setup().get();
		assertEquals(View.VISIBLE, two.findViewById(R.id.forgotpwd_two_email).getVisibility());
		// Choosing email makes the next step carry flag 1, which is checked on the intent to
		// ForgotPwdThree.
		two.emailRadio.performClick();
		Intent toThree = Regiest_PhoneTest.next(two, R.id.forgotpwd_two_btn_commit);
		assertEquals(1, toThree.getIntExtra("flag", 0));

		ForgotPwdThree three = Robolectric.buildActivity(ForgotPwdThree.class, toThree).setup().get();
		three.bindAuthButton.performClick();
		JsonObject codes = store.getAsJsonObject("codes");
		// A recovery code is stored under findpwd: plus the user name, so waiting for the key
		// waits for the send request to finish.
		TestBackend.await(() -> codes.has("findpwd:lisi"));
		three.verifyCodeEdit.setText(codes.get("findpwd:lisi").getAsString());
		three.findViewById(R.id.forgotpwd_three_btn_commit).performClick();
		TestBackend.await(() -> shadowOf(three).peekNextStartedActivity() != null);

		ForgotPwdSetPwd setPwd = Robolectric.buildActivity(ForgotPwdSetPwd.class,
				shadowOf(three).getNextStartedActivity()).setup().get();
		setPwd.pwdEdit1.setText("newpass9");
		setPwd.pwdEdit2.setText("newpass9");
		setPwd.findViewById(R.id.setpwd_btn_commit).performClick();
		// Saving the new password finishes this screen, starts sign-in and finishes the three
		// earlier steps. The final backend sign-in with newpass9 shows that the password was
		// really stored.
		TestBackend.await(setPwd::isFinishing);
		assertEquals(login.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
		assertTrue(first.isFinishing() && two.isFinishing() && three.isFinishing());
		assertEquals("", AppCall.PostCenter("User.Login", "lisi", "newpass9").Error);
	}

	@Test
	public void emptyNameWrongPictureCodeOrDifferentPasswordsStop() throws Exception {
		ForgotPwdFirst first = firstStep();
		// An empty name is caught on the device before any backend call, so its toast is checked
		// at once; the wrong picture code needs a round trip, so it is awaited.
		first.findViewById(R.id.forgotpws_first_btn_commit).performClick();
		assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
		first.nameEdit.setText("lisi");
		first.codeEdit.setText("x");
		first.findViewById(R.id.forgotpws_first_btn_commit).performClick();
		TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(first).getNextStartedActivity());

		// ForgotPwdSetPwd is built directly with the extras the step before it would send, so the
		// mismatch can be tested without a recovery code.
		ForgotPwdSetPwd setPwd = Robolectric.buildActivity(ForgotPwdSetPwd.class,
				new Intent().putExtra("UserName", "lisi").putExtra("flag", 1)).setup().get();
		setPwd.pwdEdit1.setText("newpass9");
		setPwd.pwdEdit2.setText("newpass8");
		setPwd.findViewById(R.id.setpwd_btn_commit).performClick();
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		// secret2 is lisi's password in the backend's seed data. It stays unchanged because the
		// mismatch stops the flow before any call.
		assertEquals("secret2", backend.user("lisi").get("Password").getAsString());
	}

	@Test
	public void aPictureCodeShownBeforeTheLastIsWrong() throws Exception {
		ForgotPwdFirst first = firstStep();
		String old = shownCode();
		// Tapping the image asks for a new picture code, and the wait ends once the stored code
		// differs from the one read before.
		first.codeImage.performClick();
		TestBackend.await(() -> !old.equals(shownCode()));
		first.nameEdit.setText("lisi");
		// Only the latest code counts, so the earlier one is rejected and no next screen starts.
		first.codeEdit.setText(old);
		first.findViewById(R.id.forgotpws_first_btn_commit).performClick();
		TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(first).getNextStartedActivity());
	}

	@Test
	public void findUserNameByPhone() throws Exception {
		FindAccount find = Robolectric.buildActivity(FindAccount.class, fromHub(R.id.find_account)).setup().get();
		find.phoneEdit.setText("13800000002");
		find.verifyButton.performClick();
		JsonObject codes = store.getAsJsonObject("codes");
		// Codes for finding an account are stored under findaccount: plus the phone number.
		TestBackend.await(() -> codes.has("findaccount:13800000002"));
		find.verifyCodeEdit.setText(codes.get("findaccount:13800000002").getAsString());
		find.findViewById(R.id.account_commit).performClick();
		// The progress dialog shown during the call is replaced by the answer dialog, so waiting
		// until the latest dialog is no longer a ProgressDialog waits for the answer.
		TestBackend.await(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("该手机号绑定的用户名：lisi", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}
}
