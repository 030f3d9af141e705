/*
 * Robolectric tests for the 11x5 bet slip, which gets the picker's result through intent extras.
 * One test builds the lines, signs in through the login screen and submits a two-issue chase, then
 * checks the balance and the stored numbers in the test backend. The other runs with no active
 * network and checks that back asks before leaving and returns to the picker.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.android.login;
import britenex.myClass.MyApplication;
import britenex.tc.R;

import com.google.gson.JsonArray;

import java.util.ArrayList;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Lot11x5ListNumberTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		// The sign-in flag is static, so it is reset to make the slip start signed out.
		MyApplication.loginFlag = false;
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/** As the picker opens it: any five of 6 numbers (6 bets) and one miss pick. */
	static Intent pick() {
		// The 7 bets and 14 yuan are the 6 any-five combinations of six numbers plus the one miss
		// pick, at 2 yuan each.
		ArrayList<String> miss = new ArrayList<String>();
		miss.add("02,04,06,08,10");
		return new Intent().putExtra("result", "01,02,03,04,05,06").putExtra("InvestNum", "7").putExtra("TotalMoney", "14")
				.putExtra("play", 4).putExtra("lotName", "山东11选5").putExtra("lotteryId", 62)
				.putStringArrayListExtra("result_yl", miss);
	}

	static String text(Lot_11x5_listNumber slip, int id) {
		return ((TextView) slip.findViewById(id)).getText().toString();
	}

	@Test
	public void linesFromThePickThenSignedInBetAndChase() throws Exception {
		Lot_11x5_listNumber slip = Robolectric.buildActivity(Lot_11x5_listNumber.class, pick()).setup().get();
		TestBackend.await(() -> slip.currIssue != null);
		assertEquals("山东11选5投注单", text(slip, R.id.k3_np_listnum_top_title));
		// The result string and the miss pick become two lines.
		assertEquals(2, slip.betList.size());
		assertEquals("共7注", text(slip, R.id.k3_listnum_newpage_InvestNum));
		// Random adds a line, making 8 bets, and one multiple press doubles them: 8 × 2 yuan × 2 =
		// 32.
		slip.findViewById(R.id.k3_listnum_layout_random).performClick();
		slip.findViewById(R.id.k3_listnum_multiadd).performClick();
		assertEquals("共32元", text(slip, R.id.k3_listnum_newpage_money));

		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		assertEquals(login.class.getName(), shadowOf(slip).getNextStartedActivity().getComponent().getClassName());

		login screen = Robolectric.buildActivity(login.class).setup().get();
		((EditText) screen.findViewById(R.id.login_name)).setText("zhangsan");
		((EditText) screen.findViewById(R.id.login_password)).setText("secret1");
		screen.findViewById(R.id.login_submit).performClick();
		TestBackend.await(() -> MyApplication.loginFlag);

		// Two issues make a chase of 32 × 2 = 64 yuan, taken from the starting 200.
		slip.issueEdit.setText("2");
		slip.findViewById(R.id.k3_listnum_confirm).performClick();
		TestBackend.await(() -> slip.betList.isEmpty());
		assertEquals(200 - 64, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
		JsonArray chases = backend.data.getAsJsonArray("chases");
		// The second simple bet of the chase carries the six picked numbers unchanged.
		String lines = chases.get(chases.size() - 1).getAsJsonObject().getAsJsonArray("BetSimples").get(1)
				.getAsJsonObject().get("BetNumber").getAsString();
		assertEquals("01,02,03,04,05,06", lines);
	}

	@Test
	public void backAsksBeforeDroppingLinesAndNoNetworkLoadsNoIssue() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info the slip loads no issue; the short sleep gives any load time
		// to land before the null check.
		shadowOf(network).setActiveNetworkInfo(null);
		Lot_11x5_listNumber slip = Robolectric.buildActivity(Lot_11x5_listNumber.class, pick()).setup().get();
		Thread.sleep(200);
		assertNull(slip.currIssue);

		// Back asks before dropping the lines. After the looper idles, the positive button
		// finishes the slip and opens the 11x5 picker.
		slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出选号数据将不做保留，确定退出？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(slip.isFinishing());
		assertEquals(Lot_11x5_mainActivity.class.getName(), shadowOf(slip).getNextStartedActivity().getComponent().getClassName());
	}
}
