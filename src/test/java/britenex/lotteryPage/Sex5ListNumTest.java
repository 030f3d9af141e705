/*
 * Robolectric test for the Sex5 bet slip, given four numbers worth 4 bets and 8 yuan for lottery
 * 88. It adds a random line, opens smart chase, signs in through the login screen and confirms. It
 * then checks the balance and the lottery id of the scheme stored in the local test backend.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;
import britenex.znzh.ZnzhActivity;

import com.google.gson.JsonArray;

import java.util.ArrayList;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Sex5ListNumTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// The sign-in flag is static, so it is reset here; sign-in happens only after the slip is
		// open.
		MyApplication.loginFlag = false;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void linesRandomSmartChaseAndASignedInBet() throws Exception {
		Intent pick = new Intent().putExtra("result", "01,05,09,12").putExtra("InvestNum", "4").putExtra("TotalMoney", "8")
				.putExtra("play", 2).putExtra("lotteryId", 88).putStringArrayListExtra("result_yl", new ArrayList<String>());
		Sex5_listNum slip = Robolectric.buildActivity(Sex5_listNum.class, pick).setup().get();
		TestBackend.await(() -> slip.currIssue != null);
		assertEquals("浙江快乐彩", ((TextView) slip.findViewById(R.id.k3_np_listnum_top_title)).getText().toString());
		// Random adds one line, taking the 4 bets to 5.
		slip.findViewById(R.id.k3_listnum_layout_random).performClick();
		assertEquals("共5注", ((TextView) slip.findViewById(R.id.k3_listnum_newpage_InvestNum)).getText().toString());

		slip.findViewById(R.id.list_number_znzh).performClick();
		Intent chase = shadowOf(slip).getNextStartedActivity();
		assertEquals(ZnzhActivity.class.getName(), chase.getComponent().getClassName());
		// The slip passes oneBounsMoney 25 and type 2 to the smart chase screen.
		assertEquals(25, chase.getIntExtra("oneBounsMoney", 0));
		assertEquals(2, chase.getIntExtra("type", 0));

		login screen = Robolectric.buildActivity(login.class).setup().get();
		((EditText) screen.findViewById(R.id.login_name)).setText("zhangsan");
		((EditText) screen.findViewById(R.id.login_password)).setText("secret1");
		screen.findViewById(R.id.login_submit).performClick();
		TestBackend.await(() -> MyApplication.loginFlag);
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		// The slip empties once the bet is accepted; 5 bets at 2 yuan take 10 from 200, leaving
		// 190.
		TestBackend.await(() -> slip.items.isEmpty());
		assertEquals(190.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		JsonArray schemes = backend.data.getAsJsonArray("schemes");
		assertEquals(88, schemes.get(schemes.size() - 1).getAsJsonObject().get("LotteryId").getAsInt());
	}
}
