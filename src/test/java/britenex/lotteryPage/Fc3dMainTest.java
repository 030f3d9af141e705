/*
 * Tests the three-position digit screen. Each position's digit row is clicked to build bets, the
 * bet count and cost are checked, and the order the backend stores is compared. The second test
 * checks that an empty position is refused, and that a full pick without sign-in goes to the login
 * screen and stores nothing. The static loginFlag is reset in setUp and tearDown so one test's
 * sign-in does not leak into another.
 */
package britenex.lotteryPage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import britenex.Model.App;
import britenex.Model.AppCall;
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
public class Fc3dMainTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		MyApplication.loginFlag = false;
	}

	@After
	public void tearDown() {
		backend.stop();
		MyApplication.loginFlag = false;
	}

	/**
	 * rows holds one view group per position, and a digit's button is taken as the child at that
	 * digit's index.
	 */
	static void pick(fc3d_main screen, int position, int digit) {
		screen.rows[position].getChildAt(digit).performClick();
	}

	@Test
	public void pickedDigitsMakeAnOrderForTheIssueOnSale() throws Exception {
		// Signs in through a direct backend call and stores the session statically, skipping the
		// login screen.
		App.APP_SESSION = AppCall.PostCenter("User.Login", "zhangsan", "secret1").SessionId;
		MyApplication.loginFlag = true;
		// pl3_main is passed to the fc3d_main helper, so it is a subtype sharing rows and the
		// submit button.
		pl3_main screen = Robolectric.buildActivity(pl3_main.class).setup().get();
		// The screen is ready once the issue on sale has been fetched.
		TestBackend.await(() -> screen.issue.length() > 0);
		pick(screen, 0, 1);
		pick(screen, 0, 2);
		pick(screen, 1, 3);
		pick(screen, 2, 4);
		// Two digits in the first position times one in each other position gives 2 bets, which at
		// 2 yuan each is 4 yuan.
		assertEquals("共2注 4元", screen.betText.getText().toString());
		screen.findViewById(R.id.fc3d_submit).performClick();
		TestBackend.await(() -> backend.user("zhangsan").get("Balance").getAsDouble() < 200);
		JsonObject scheme = backend.data.getAsJsonArray("schemes").get(0).getAsJsonObject();
		// Positions are joined by "|" and the digits within a position by ",".
		assertEquals("1,2|3|4", scheme.get("LotteryNumber").getAsString());
		assertEquals(63, scheme.get("LotteryId").getAsInt());
		assertEquals(screen.issue, scheme.get("IsuseName").getAsString());
		// 200 less the 4-yuan order leaves 196.
		assertEquals(196.0, backend.user("zhangsan").get("Balance").getAsDouble(), 0);
	}

	@Test
	public void anEmptyPositionOrNoSignInSubmitsNothing() throws Exception {
		// loginFlag is false from setUp, so this screen runs signed out.
		fc3d_main screen = Robolectric.buildActivity(fc3d_main.class).setup().get();
		pick(screen, 0, 1);
		pick(screen, 1, 1);
		screen.findViewById(R.id.fc3d_submit).performClick();
		// The third position is still empty, so submitting is refused locally.
		assertEquals("每位至少选择1个号码", ShadowToast.getTextOfLatestToast());
		pick(screen, 2, 1);
		screen.findViewById(R.id.fc3d_submit).performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		// With every position filled but no sign-in, submit starts the login screen instead of
		// sending the order.
		assertEquals(login.class.getName(), next.getComponent().getClassName());
		assertEquals(false, backend.data.has("schemes"));
	}
}
