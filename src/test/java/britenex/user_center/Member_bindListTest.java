/*
 * Tests the binding list and each binding form: bank card, ID card, combined ID-and-card, phone
 * and email. setUp starts the backend without signing in, so each test signs in itself. Zhangsan
 * is used to view existing bindings and wangwu to run the binding flows. Phone and email codes
 * come from sentCode, which reads the backend's money outbox. Form checks are read from toasts,
 * and bound values are read back both from the backend user record and from the masked text the
 * screen shows.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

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
public class Member_bindListTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	JsonObject wangwu() {
		return backend.user("wangwu");
	}

	/** The code the backend last "sent", from its outbox. */
	String sentCode() {
		JsonArray outbox = backend.data.getAsJsonObject("money").getAsJsonArray("outbox");
		// Takes the last outbox entry, so it must be called after a send and needs a non-empty
		// outbox.
		return outbox.get(outbox.size() - 1).getAsJsonObject().get("Code").getAsString();
	}

	@Test
	public void listShowsWhatIsBoundAndOpensEachForm() throws Exception {
		SignIn.as("zhangsan", "secret1");
		Member_bindList list = Robolectric.buildActivity(Member_bindList.class).setup().get();
		// Zhangsan's bank card and phone show as bound; the ID card does not.
		assertEquals("已绑定", text(list, R.id.list_bankcard_text));
		assertEquals("已绑定", text(list, R.id.list_phone_text));
		assertEquals("未绑定", text(list, R.id.list_card_text));
		list.findViewById(R.id.member_bindlist_email).performClick();
		assertEquals(Member_BindEmail.class.getName(),
				shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		// zhangsan's address is set but not activated: it shows, and 修改 opens the form
		Member_BindEmail email = Robolectric.buildActivity(Member_BindEmail.class).setup().get();
		assertEquals("未激活", text(email, R.id.bindEmail_states));
		assertEquals(View.VISIBLE, email.boundLayout.getVisibility());
		assertEquals("zhangsan@example.com", text(email, R.id.member_bindemail_edit_IsBindemail));
		email.findViewById(R.id.member_bindemail_btn_Alert).performClick();
		assertEquals(View.VISIBLE, email.alertLayout.getVisibility());

		Member_BindBank bank = Robolectric.buildActivity(Member_BindBank.class).setup().get();
		// The stored card is shown masked, keeping only its first four and last three digits.
		assertEquals("6222 **** **** **** 128", text(bank, R.id.member_bindbank_edit_IsBindbank));
	}

	@Test
	public void bankCardIsBoundFromTheBackendsListsAndShowsMasked() throws Exception {
		SignIn.as("wangwu", "secret3");
		Member_BindBank screen = Robolectric.buildActivity(Member_BindBank.class).setup().get();
		// The province and bank lists come from the backend. Picking province 1 then loads its
		// cities and its deposit branches in turn.
		TestBackend.await(() -> screen.provinceList.size() == 3 && screen.bankList.size() == 4);
		screen.provinceSpinner.setSelection(1);
		TestBackend.await(() -> screen.cityList.contains("深圳"));
		TestBackend.await(() -> screen.depositList.contains("广州工商银行营业部"));

		screen.nameEdit.setText("王五");
		screen.cardNumberEdit.setText("6217000012345678900");
		screen.findViewById(R.id.member_bindbank_btn_commit).performClick();
		// The first card number is refused, while the next one, which differs only in its last
		// digit, is accepted.
		assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
		screen.cardNumberEdit.setText("6217000012345678907");
		screen.payPassword.setText("246810");
		screen.findViewById(R.id.member_bindbank_btn_commit).performClick();
		// Binding shows the new card masked the same way, while the backend keeps the full number,
		// the real name and the branch.
		TestBackend.await(() -> "6217 **** **** **** 907".equals(text(screen, R.id.member_bindbank_edit_IsBindbank)));
		assertEquals("6217000012345678907", wangwu().get("BankCard").getAsString());
		assertEquals("王五", wangwu().get("RealName").getAsString());
		assertEquals("广州工商银行营业部", wangwu().get("BankBranchName").getAsString());
	}

	@Test
	public void idCardIsBoundOnceAndShowsMasked() throws Exception {
		SignIn.as("wangwu", "secret3");
		ActivityController<Member_bindList> list = Robolectric.buildActivity(Member_bindList.class).setup();
		// The list is paused and stopped here so that resuming it after the ID is bound shows
		// whether its status refreshes.
		list.pause().stop();
		Member_Bindstatus screen = Robolectric.buildActivity(Member_Bindstatus.class).setup().get();
		screen.nameEdit.setText("王五");
		screen.idCardEdit.setText("11010119900101123");
		screen.findViewById(R.id.member_bindstatus_btn_commit).performClick();
		// Seventeen characters is refused; eighteen ending in X is accepted.
		assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
		screen.idCardEdit.setText("11010119900101123X");
		screen.findViewById(R.id.member_bindstatus_btn_commit).performClick();
		TestBackend.await(() -> "无法修改".equals(text(screen, R.id.member_bindstatus_btn_commit)));
		// The ID keeps its first six and last four characters, and the name keeps only its last
		// character.
		assertEquals("110101********123X", text(screen, R.id.member_bindstatus_edit_Isstatus));
		assertEquals("**五", text(screen, R.id.member_bindstatus_edit_Isname));
		assertEquals("11010119900101123X", wangwu().get("IdCard").getAsString());
		list.restart().start().resume();
		assertEquals("已绑定", text(list.get(), R.id.list_card_text));
	}

	@Test
	public void combinedFormBindsTheIdAndShowsTheCardForm() throws Exception {
		SignIn.as("wangwu", "secret3");
		Member_bindIDandBankCard screen = Robolectric.buildActivity(Member_bindIDandBankCard.class).setup().get();
		TestBackend.await(() -> screen.bankList.size() == 4);
		screen.nameStatusEdit.setText("王五");
		screen.statusEdit.setText("110101199001011234");
		screen.findViewById(R.id.member_bindstatus_btn_commit).performClick();
		TestBackend.await(() -> "无法修改".equals(text(screen, R.id.member_bindstatus_btn_commit)));
		// This combined form stores the number under IDCardNumber, while the separate ID form uses
		// IdCard.
		assertEquals("110101199001011234", wangwu().get("IDCardNumber").getAsString());
	}

	@Test
	public void phoneIsBoundWithTheCodeSentToIt() throws Exception {
		SignIn.as("wangwu", "secret3");
		Member_BindPhone screen = Robolectric.buildActivity(Member_BindPhone.class).setup().get();
		screen.phoneEdit.setText("1390000567");
		screen.authButton.performClick();
		// A ten-digit number is refused before any code is sent; a successful send then disables
		// the button.
		assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
		screen.phoneEdit.setText("13900005678");
		screen.authButton.performClick();
		TestBackend.await(() -> !screen.authButton.isEnabled());
		// Entering whichever of the two codes differs from the sent one guarantees this attempt is
		// wrong.
		screen.authEdit.setText("000000".equals(sentCode()) ? "111111" : "000000");
		screen.findViewById(R.id.member_bindPhoneEmail_btn_commit).performClick();
		TestBackend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		screen.phoneEdit.setText("13900005678");
		screen.authEdit.setText(sentCode());
		screen.findViewById(R.id.member_bindPhoneEmail_btn_commit).performClick();
		TestBackend.await(() -> "已绑定".equals(text(screen, R.id.bind_phone_states)));
		// Once bound, the field shows the number masked to its first three and last four digits
		// and can no longer be edited.
		assertEquals("139****5678", screen.phoneEdit.getText().toString());
		assertEquals("13900005678", wangwu().get("Mobile").getAsString());
		assertFalse(screen.phoneEdit.isEnabled());
	}

	@Test
	public void emailIsBoundWithTheCodeMailedToIt() throws Exception {
		SignIn.as("wangwu", "secret3");
		Member_BindEmail screen = Robolectric.buildActivity(Member_BindEmail.class).setup().get();
		screen.emailEdit.setText("wangwu@example");
		screen.findViewById(R.id.member_bindemail_btn_auth).performClick();
		// An address with no dot in its domain is refused before any code is mailed.
		assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
		screen.emailEdit.setText("wangwu@example.com");
		screen.findViewById(R.id.member_bindemail_btn_auth).performClick();
		TestBackend.await(() -> "验证码已发送至邮箱".equals(ShadowToast.getTextOfLatestToast()));
		screen.authEdit.setText(sentCode());
		screen.findViewById(R.id.member_bindemail_btn_commit).performClick();
		TestBackend.await(() -> "已绑定".equals(text(screen, R.id.bindEmail_states)));
		assertEquals("wangwu@example.com", ((EditText) screen.findViewById(R.id.member_bindemail_edit_IsBindemail)).getText().toString());
		// After the mailed code is entered, the address shows as bound and the backend marks it
		// valid.
		assertEquals(true, wangwu().get("IsEmailValid").getAsBoolean());
	}
}
