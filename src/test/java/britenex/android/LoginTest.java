/*
 * Tests the sign-in screen against a local test backend. A correct sign-in fills the shared user,
 * balance and session, then starts the screen named in login.returnTarget. Empty or wrong input
 * leaves an error text and the user signed out. A not-signed-in fault from a backend method sends
 * the app to sign-in.
 */
package britenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import britenex.Model.App;
import britenex.Model.AppCall;
import britenex.Model.T_Users;
import britenex.TestBackend;
import britenex.myClass.MyApplication;

import java.lang.ref.WeakReference;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// loginFlag is static and outlives earlier tests, so each test starts signed out.
		MyApplication.loginFlag = false;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	login signIn(String name, String password) {
		login screen = Robolectric.buildActivity(login.class).setup().get();
		screen.nameEdit.setText(name);
		screen.passwordEdit.setText(password);
		screen.findViewById(britenex.tc.R.id.login_submit).performClick();
		return screen;
	}

	@Test
	public void signInKeepsTheUserAndReturnsToTheTarget() throws Exception {
		// returnTarget decides which screen sign-in opens on success, and the intent checked at
		// the end confirms it.
		login.returnTarget = new WeakReference<Class>(MainPageActivity.class);
		login screen = signIn("zhangsan", "secret1");
		TestBackend.await(screen::isFinishing);
		assertTrue(MyApplication.loginFlag);
		assertEquals("zhangsan", MyApplication.currentUser.Name);
		// 200.0 is zhangsan's balance in the backend's seed data, and the delta of 0 demands an
		// exact match.
		assertEquals(200.0, T_Users.getBalance(), 0);
		assertFalse(App.APP_SESSION.isEmpty());
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void wrongOrEmptyPasswordShowsTheErrorAndStays() throws Exception {
		login screen = signIn("zhangsan", "");
		// The empty check runs before any call, so its error is there at once; the wrong password
		// needs the backend, so its error is awaited.
		assertEquals("请输入用户名和密码", screen.errorText.getText().toString());

		login wrong = signIn("zhangsan", "nope");
		TestBackend.await(() -> wrong.errorText.getText().length() > 0);
		assertEquals("用户名或密码错误", wrong.errorText.getText().toString());
		assertFalse(wrong.isFinishing());
		assertFalse(MyApplication.loginFlag);
	}

	@Test
	public void backendAskingForSignInOpensTheSignInScreen() {
		// The handler is replaced so that Member.Info answers every call with the not-signed-in
		// fault.
		backend.methods.put("Member.Info", (session, args) -> {
			throw new LotteryBackend.Fault(LotteryBackend.NOT_SIGNED_IN);
		});
		// The page is built first so the sign-in intent that the fault triggers can be read from
		// its queue.
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		AppCall call = AppCall.PostCenter("Member.Info");
		assertEquals("未登录", call.Error);
		// On this fault the call's Result is the current session value.
		assertEquals(call.Result, App.APP_SESSION);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(login.class.getName(), next.getComponent().getClassName());
	}
}
