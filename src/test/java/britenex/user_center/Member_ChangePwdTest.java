/*
 * Checks the password change, its form validation and the settings screen, against a backend
 * started and signed into as zhangsan for each test. The change helper builds a fresh
 * Member_ChangePwd, fills the old, new and confirm fields, presses commit and returns the screen
 * so a test can wait on its result. Validation failures only show a toast. The tests confirm that
 * nothing was sent by reading the stored password back from the backend.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import britenex.Model.T_Users;
import britenex.Model.User;
import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Member_ChangePwdTest {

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

	Member_ChangePwd change(String old, String fresh, String again) {
		Member_ChangePwd screen = Robolectric.buildActivity(Member_ChangePwd.class).setup().get();
		screen.oldPwdEdit.setText(old);
		screen.newPwdEdit.setText(fresh);
		screen.confirmPwdEdit.setText(again);
		screen.findViewById(R.id.member_changepwd_btn_commit).performClick();
		return screen;
	}

	@Test
	public void passwordIsChangedAfterTheOldOneIsChecked() throws Exception {
		Member_ChangePwd wrong = change("secret9", "newpass1", "newpass1");
		// The server rejects a wrong old password and the screen shows this in its text field.
		// Only then is the correct one tried.
		TestBackend.await(() -> "原始密码错误".equals(wrong.text));
		Member_ChangePwd screen = change("secret1", "newpass1", "newpass1");
		TestBackend.await(screen::isFinishing);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("newpass1", backend.user("zhangsan").get("Password").getAsString());
	}

	@Test
	public void emptyShortOrMismatchedPasswordsAreToldAndNothingIsSent() {
		change("", "newpass1", "newpass1");
		assertEquals("请填写原始密码", ShadowToast.getTextOfLatestToast());
		// "abc" is three characters, under the six-to-twelve range. The next case passes the
		// length check, but its two new fields differ.
		change("secret1", "abc", "abc");
		assertEquals("密码长度必须在6-12个之间", ShadowToast.getTextOfLatestToast());
		change("secret1", "newpass1", "newpass2");
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		assertEquals("secret1", backend.user("zhangsan").get("Password").getAsString());
	}

	@Test
	public void settingsOpenTheBindingFormsAndSignOut() {
		Member_setting screen = Robolectric.buildActivity(Member_setting.class).setup().get();
		screen.findViewById(R.id.member_setting_bindinfo).performClick();
		assertEquals(Member_bindIDandBankCard.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		screen.findViewById(R.id.member_setting_logout).performClick();
		// Signing out clears the login flag and resets the stored user id to zero.
		assertFalse(User.isLogin());
		assertEquals(0, T_Users.get_id());
	}
}
