/*
 * Tests the member home screen against a fresh backend for each test. It covers the signed-out
 * layout and its sign-in link, and the signed-in balance, last-login line and grid entries. It
 * also checks that the last-login time is the sign-in before the current one, and walks the avatar
 * flow: pick, crop, then upload. Each result is read from the screen's views or from the backend's
 * stored user and faces data.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.android.login;
import britenex.helpCenter.help_main;
import britenex.tc.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Member_mainTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void signedOutOffersSignInAndComesBack() {
		// Replaces the app's current user with a blank User, which the screen treats as signed
		// out.
		SignIn.out();
		Member_main screen = Robolectric.buildActivity(Member_main.class).setup().get();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_member_unlogin).getVisibility());
		assertEquals(View.GONE, screen.balanceText.getVisibility());
		screen.findViewById(R.id.txt_member_login).performClick();
		assertEquals(login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The login screen is told to come back to Member_main once sign-in succeeds.
		assertEquals(Member_main.class, login.returnTarget.get());
	}

	@Test
	public void signedInShowsTheAccountAndOpensTheEntries() throws Exception {
		SignIn.as("zhangsan", "secret1");
		backend.user("zhangsan").addProperty("Balance", 188.5);
		Member_main screen = Robolectric.buildActivity(Member_main.class).setup().get();
		// The balance arrives asynchronously; 188.5 is shown with two decimals as 188.50.
		TestBackend.await(() -> screen.balanceText.getText().toString().contains("188.50"));
		assertEquals("余额:188.50元", screen.balanceText.getText().toString());
		// Only the century prefix is checked, since the seeded previous login has no fixed date.
		assertTrue(screen.lastLoginText.getText().toString().startsWith("上次登录:20"));

		android.widget.GridView messages = (android.widget.GridView) screen.findViewById(R.id.member_main_gridview2);
		// Grid position 1 is the inbox entry, labelled with the seeded message count of 2.
		assertEquals("站内信(2)", ((TextView) messages.getAdapter().getView(1, null, messages)).getText().toString());
		android.widget.GridView grid = (android.widget.GridView) screen.findViewById(R.id.member_main_gridview);
		// Arguments are view, position and id; position 1 of the main grid opens the bet records.
		grid.performItemClick(null, 1, 1);
		assertEquals(User_betRecord.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		android.widget.GridView help = (android.widget.GridView) screen.findViewById(R.id.member_main_gridview3);
		help.performItemClick(null, 1, 1);
		assertEquals(help_main.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lastSignInIsTheOneBeforeThis() throws Exception {
		SignIn.as("zhangsan", "secret1");
		// The second sign-in makes the first one, made today, the previous login, so the label
		// must start with today's date.
		SignIn.as("zhangsan", "secret1");
		Member_main screen = Robolectric.buildActivity(Member_main.class).setup().get();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		TestBackend.await(() -> screen.lastLoginText.getText().toString().startsWith("上次登录:" + today));
	}

	@Test
	public void croppedAvatarIsUploaded() throws Exception {
		SignIn.as("zhangsan", "secret1");
		// The avatar flow is exercised with external storage reported as mounted.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Member_main screen = Robolectric.buildActivity(Member_main.class).setup().get();
		screen.findViewById(R.id.my_photo_image).performClick();
		// Item 0 of the chooser dialog picks from the gallery, which starts ACTION_GET_CONTENT for
		// a result.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// Feeding the picked image back makes the screen start the crop intent for a result.
		shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/picked/1")));
		Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());

		// A cancelled crop starts nothing further and uploads nothing, so FaceImageCode stays
		// empty.
		shadowOf(screen).receiveResult(crop, Activity.RESULT_CANCELED, null);
		assertEquals(null, shadowOf(screen).getNextStartedActivityForResult());
		assertEquals("", backend.user("zhangsan").get("FaceImageCode").getAsString());

		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
		// A result with no "data" bitmap extra ends in this error toast rather than an upload.
		assertEquals("出现错误，请稍后再试 ！", ShadowToast.getTextOfLatestToast());

		Bitmap cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		TestBackend.await(() -> !backend.user("zhangsan").get("FaceImageCode").getAsString().isEmpty());
		// Only the last crop, the one that carried a bitmap, was stored as a face.
		assertEquals(1, backend.data.getAsJsonArray("faces").size());
	}
}
