/*
 * Tests phone registration against a local test backend. The form, opened from sign-in, checks
 * that the passwords match and the agreement is ticked, and its treaty link shows the agreement.
 * The verify screen sends a code and creates the account with it, then signs the new user in and
 * leads to the success screen and the data form. A wrong code creates nothing. next is also used
 * by ForgotPwdFirstTest.
 */
package britenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.huodong.Lqcj;
import britenex.myClass.MyApplication;
import britenex.regiest.Regiest_sucess;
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
public class Regiest_PhoneTest {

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
	 * Returns null when the click started nothing; the failure test relies on that.
	 */
	static Intent next(Activity activity, int clickId) {
		activity.findViewById(clickId).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	/**
	 * The form is reached through sign-in's register link so it gets the intent the app builds.
	 * Each call makes a new sign-in screen and a new form.
	 */
	Regiest_Phone fill(String phone, String password1, String password2, boolean agreed) {
		login signIn = Robolectric.buildActivity(login.class).setup().get();
		Regiest_Phone form = Robolectric.buildActivity(Regiest_Phone.class, next(signIn, R.id.login_register)).setup().get();
		form.reg_edit_phonenum.setText(phone);
		form.reg_edit_pwd.setText(password1);
		form.reg_edit_pwd1.setText(password2);
		form.register_chk.setChecked(agreed);
		return form;
	}

	@Test
	public void registerByPhoneWithTheSentCodeCreatesTheAccount() throws Exception {
		Regiest_Phone form = fill("13900000009", "mypass1", "mypass1", true);
		// The treaty link opens RegisterTreaty, whose web view loads the agreement page bundled in
		// the app's assets.
		WebView treaty = (WebView) Robolectric.buildActivity(RegisterTreaty.class, next(form, R.id.register_txt_treaty_p))
				.setup().get().findViewById(R.id.registertreaty_webview_main);
		assertEquals("file:///android_asset/zcxieyi.html", shadowOf(treaty).getLastLoadedUrl());

		// A valid form starts Regiest_verify. Its code button asks the backend to send a code,
		// which is stored under register: plus the phone number.
		Regiest_verify verify = Robolectric.buildActivity(Regiest_verify.class, next(form, R.id.register_btn_commit)).setup().get();
		verify.regist_verfy_btn.performClick();
		JsonObject codes = backend.data.getAsJsonObject("accounts").getAsJsonObject("codes");
		TestBackend.await(() -> codes.has("register:13900000009"));
		verify.regist_verfy.setText(codes.get("register:13900000009").getAsString());
		verify.findViewById(R.id.register_verify_commit).performClick();
		// The verify screen finishes only after the account exists and the user is signed in.
		TestBackend.await(verify::isFinishing);

		// The backend holds the form's password, and the phone number is now the signed-in name,
		// so registration also signs the user in.
		assertEquals("mypass1", backend.user("13900000009").get("Password").getAsString());
		assertEquals("13900000009", MyApplication.currentUser.Name);
		Intent success = shadowOf(verify).getNextStartedActivity();
		assertEquals(Regiest_sucess.class.getName(), success.getComponent().getClassName());
		// The form is finished as well, not only the verify screen.
		assertTrue(form.isFinishing());
		Regiest_sucess done = Robolectric.buildActivity(Regiest_sucess.class, success).setup().get();
		Intent fillIn = next(done, R.id.btn_write_data);
		assertEquals(Lqcj.class.getName(), fillIn.getComponent().getClassName());
		Lqcj data = Robolectric.buildActivity(Lqcj.class, fillIn).setup().get();
		// The data form opened from the success screen shows the bound-phone row with the
		// registered number.
		assertEquals(View.VISIBLE, data.findViewById(R.id.layout_lqcj_bindno2).getVisibility());
		assertEquals("13900000009", ((TextView) data.findViewById(R.id.lqcj_bindphoneno)).getText().toString());
	}

	@Test
	public void formMistakesAndAWrongCodeStopRegistration() throws Exception {
		Regiest_Phone form = fill("13900000009", "mypass1", "mypass2", true);
		// Mismatched passwords and an unticked agreement each stop on the form with a toast and
		// start nothing.
		assertNull(next(form, R.id.register_btn_commit));
		assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
		form = fill("13900000009", "mypass1", "mypass1", false);
		assertNull(next(form, R.id.register_btn_commit));
		assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());

		// Regiest_verify is built with the extras the form would pass, so a wrong code can be
		// tried without going through the form.
		Intent intent = new Intent().putExtra("PhoneNo", "13900000009").putExtra("password1", "mypass1")
				.putExtra("password2", "mypass1");
		Regiest_verify verify = Robolectric.buildActivity(Regiest_verify.class, intent).setup().get();
		verify.regist_verfy_btn.performClick();
		// The send is awaited through its toast, so the commit below runs while a code is pending.
		TestBackend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		verify.regist_verfy.setText("000000x");
		verify.findViewById(R.id.register_verify_commit).performClick();
		TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// The rejected code leaves no user for the phone, and the verify screen stays open.
		assertNull(backend.user("13900000009"));
		assertTrue(!verify.isFinishing());
	}
}
