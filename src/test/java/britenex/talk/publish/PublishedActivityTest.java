/*
 * Checks the post screen: taking a photo, sending a post with it, the three-picture cap, refusal
 * without a storage card, the visitor redirect and the emoji panel. setUp registers MediaStand,
 * starts the backend, resets PublishState and marks external storage as mounted, so the camera
 * path works unless a test removes the card. start builds the screen for board 3. takePhoto runs
 * the camera round trip, then moves the controller through pause and stop back to resume, as when
 * the user returns from a camera app.
 */
package britenex.talk.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.android.login;
import britenex.talk.TalkActivity;
import britenex.talk.TalkTestSupport;
import britenex.tc.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishedActivityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		Robolectric.setupContentProvider(MediaStand.class, MediaStore.AUTHORITY);
		backend = TestBackend.start();
		PublishState.reset();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		TalkTestSupport.signOut();
		backend.stop();
	}

	ActivityController<PublishedActivity> start() {
		return Robolectric.buildActivity(PublishedActivity.class, new Intent().putExtra("lotId", 3)).setup();
	}

	/** Takes a photo: the camera writes a picture where the screen asked and answers OK. */
	void takePhoto(ActivityController<PublishedActivity> controller) throws Exception {
		PublishedActivity screen = controller.get();
		screen.findViewById(R.id.btn_select_camero).performClick();
		Intent camera = shadowOf(screen).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// Writes a real JPEG at the path the screen put in EXTRA_OUTPUT, as a camera app would.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// -1 is Activity.RESULT_OK, and no data intent is passed because the picture is already at
		// EXTRA_OUTPUT.
		shadowOf(screen).receiveResult(camera, -1, null);
		controller.pause().stop().restart().start().resume();
	}

	@Test
	public void aPostWithTextAndAPhotoIsStoredAndTheBoardOpens() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		ActivityController<PublishedActivity> controller = start();
		takePhoto(controller);
		PublishedActivity screen = controller.get();
		assertEquals(2, ((GridView) screen.findViewById(R.id.noScrollgridview)).getAdapter().getCount());

		screen.editText.setText("我也来说两句");
		screen.findViewById(R.id.top_talk_publish).performClick();
		JsonArray posts = backend.data.getAsJsonObject("talk").getAsJsonArray("posts");
		TestBackend.await(() -> posts.size() == 4);
		// The new post is at index 3 because three posts exist beforehand.
		JsonObject post = posts.get(3).getAsJsonObject();
		assertEquals("我也来说两句", post.get("Content").getAsString());
		// MID carries the board id 3 given to start, and PicId the id the backend gave the
		// uploaded picture.
		assertEquals(3, post.get("MID").getAsInt());
		assertEquals("T1", post.get("PicId").getAsString());
		// The board opens only after the post completes, so its start is awaited before the
		// picture list is checked to be empty.
		TestBackend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertTrue(PublishState.paths.isEmpty());
		Intent feed = shadowOf(screen).getNextStartedActivity();
		assertEquals(TalkActivity.class.getName(), feed.getComponent().getClassName());
		assertEquals(3, feed.getIntExtra("lotId", 0));
	}

	@Test
	public void aPictureGoneFromThePhoneIsLeftOutOfThePost() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		// A path with no file behind it: the post still goes through, with an empty PicId.
		PublishState.paths.add("/gone.jpg");
		PublishedActivity screen = start().get();
		screen.editText.setText("图没了");
		screen.findViewById(R.id.top_talk_publish).performClick();
		JsonArray posts = backend.data.getAsJsonObject("talk").getAsJsonArray("posts");
		TestBackend.await(() -> posts.size() == 4);
		assertEquals("", posts.get(3).getAsJsonObject().get("PicId").getAsString());
	}

	@Test
	public void aFourthPictureIsIgnored() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		PublishState.paths.add("/a.jpg");
		PublishState.paths.add("/b.jpg");
		PublishState.paths.add("/c.jpg");
		// Three pictures already fill the post, so the photo taken is not added and the count
		// stays 3.
		takePhoto(start());
		assertEquals(3, PublishState.paths.size());
	}

	@Test
	public void withoutAStorageCardThePhotoIsRefused() {
		TalkTestSupport.signIn("zhangsan", "secret1");
		// With the card removed, the camera button shows a toast instead of starting the camera.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		PublishedActivity screen = start().get();
		screen.findViewById(R.id.btn_select_camero).performClick();
		assertEquals("没有储存卡", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aVisitorIsSentToSignIn() {
		// No sign-in here, so the screen starts the sign-in activity.
		PublishedActivity screen = start().get();
		assertEquals(login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theEmojiPanelAddsAnEmojiAndDeletesItWhole() {
		TalkTestSupport.signIn("zhangsan", "secret1");
		PublishedActivity screen = start().get();
		View panel = screen.findViewById(R.id.ll_facechoose);
		screen.findViewById(R.id.btn_emoji).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// Idling lets the emoji pager lay out its pages before they are searched below.
		shadowOf(Looper.getMainLooper()).idle();
		screen.editText.setText("好");
		screen.editText.setSelection(1);
		ViewGroup pager = (ViewGroup) screen.findViewById(R.id.vp_contains);
		GridView page = null;
		// Keeps the last GridView among the pager's children as the page to click.
		for (int i = 0; i < pager.getChildCount(); i++) {
			page = pager.getChildAt(i) instanceof GridView ? (GridView) pager.getChildAt(i) : page;
		}
		AdapterView.OnItemClickListener click = page.getOnItemClickListener();
		// Position 0 inserts the first emoji's text at the cursor; the last position, used next,
		// deletes the whole bracketed emoji before the cursor rather than one character.
		click.onItemClick(page, null, 0, 0);
		assertEquals("好[微笑]", screen.editText.getText().toString());
		click.onItemClick(page, null, page.getAdapter().getCount() - 1, 0);
		assertEquals("好", screen.editText.getText().toString());
		// Tapping the text box hides the emoji panel.
		screen.editText.performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertFalse(((TextView) screen.findViewById(R.id.talk_edit)).getText().toString().contains("["));
	}
}
