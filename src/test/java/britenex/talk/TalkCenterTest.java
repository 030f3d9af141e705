/*
 * Checks TalkCenter, the talk profile page opened with a user code and a name. For another user it
 * checks the post, reply and follower counts, the posts list and unfollowing. For the signed-in
 * user's own page it checks changing the avatar by picking, cropping and uploading a picture, plus
 * the failure paths. setUp marks external storage as mounted, and the last test removes it to
 * reach the refusal.
 */
package britenex.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.TestBackend;
import britenex.tc.R;
import britenex.user_center.Member_main;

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
public class TalkCenterTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		TalkTestSupport.signIn("zhangsan", "secret1");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@After
	public void tearDown() {
		TalkTestSupport.signOut();
		backend.stop();
	}

	TalkCenter open(String code, String name) {
		Intent intent = new Intent().putExtra("user_code", code).putExtra("name", name);
		return Robolectric.buildActivity(TalkCenter.class, intent).setup().get();
	}

	/**
	 * Reads the text of a TextView on the given screen by id.
	 */
	String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void someonesCentreShowsTheirCountsPostsAndIsFollowedOrNot() throws Exception {
		TalkCenter center = open("U1002", "lisi");
		TestBackend.await(() -> center.centerInfo != null);
		assertEquals("个人中心", text(center, R.id.center_title));
		assertEquals("他的说说", text(center, R.id.center_01));
		// The post count of 2 matches the two rows listed on the first pager page below.
		assertEquals("2", text(center, R.id.center_01_code));
		assertEquals("1", text(center, R.id.center_04_code));
		assertEquals("已关注", text(center, R.id.attention_onclick));
		// The ViewPager's first child holds the posts list and its second child holds the replies
		// list.
		ListView posts = (ListView) ((android.view.View) center.viewPager.getChildAt(0)).findViewById(R.id.center_list);
		TestBackend.await(() -> posts.getAdapter() != null);
		assertEquals(2, posts.getAdapter().getCount());

		// The signed-in user already follows this user (已关注, one follower); the click unfollows,
		// takes the count to 0 and empties the backend's follow list.
		center.attentionButton.performClick();
		TestBackend.await(() -> "0".equals(text(center, R.id.center_04_code)));
		assertEquals("+关注", text(center, R.id.attention_onclick));
		assertEquals(0, backend.data.getAsJsonObject("talk").getAsJsonArray("follows").size());

		center.findViewById(R.id.talk_setting).performClick();
		assertEquals(TalkCenter_setting.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void theRepliesCountIsThatOfTheRepliesListedOnTheirPosts() throws Exception {
		// Adds a third reply before opening, so both the replies count and the replies list must
		// read 3.
		AppCall.PostCenter("Talk.Reply", 3, "同意", 0);
		TalkCenter center = open("U1002", "lisi");
		ListView replies = (ListView) ((android.view.View) center.viewPager.getChildAt(1)).findViewById(R.id.center_list);
		TestBackend.await(() -> center.centerInfo != null && replies.getAdapter() != null);
		assertEquals(3, replies.getAdapter().getCount());
		assertEquals("3", text(center, R.id.center_02_code));
	}

	@Test
	public void myCentreTakesANewAvatarFromAPictureCroppedAndUploaded() throws Exception {
		TalkCenter center = open("U1001", "zhangsan");
		// Opening with the signed-in user's own code gives the 我的中心 title.
		assertEquals("我的中心", text(center, R.id.center_title));
		center.findViewById(R.id.my_image).performClick();
		// Item 0 of the avatar dialog starts an ACTION_PICK; the picked uri is then handed on to a
		// crop action.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(center).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(center).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap face = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		// The crop returns a 200×200 bitmap in the "data" extra. Uploading it must show the
		// success toast, store the backend's face code in Const.FaceImageCode and put the new
		// picture on Member_main.
		shadowOf(center).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", face));
		TestBackend.await(() -> "头像上传成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(backend.user("zhangsan").get("FaceImageCode").getAsString(), Const.FaceImageCode);
		ImageView onMemberTab = (ImageView) Robolectric.buildActivity(Member_main.class).setup().get().findViewById(R.id.my_photo_image);
		TestBackend.await(() -> ((BitmapDrawable) onMemberTab.getDrawable()).getBitmap().getWidth() == 200);
	}

	@Test
	public void aCropThatGivesNoPictureUploadsNothing() {
		TalkCenter center = open("U1001", "zhangsan");
		center.findViewById(R.id.my_image).performClick();
		AlertDialog pickDialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(pickDialog).clickOnItem(0);
		shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		// A crop result without a bitmap shows the error toast; the latest dialog is still the
		// picker, so nothing else opened.
		shadowOf(center).receiveResult(shadowOf(center).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
		assertEquals("出现错误，请稍后再试 ！", ShadowToast.getTextOfLatestToast());
		assertSame(pickDialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void aPhotoWithoutAStorageCardIsRefused() {
		TalkCenter center = open("U1001", "zhangsan");
		// Storage is removed only after the page opens, so the check happens when item 1 is
		// clicked and the no-storage-card toast is shown.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		center.findViewById(R.id.my_image).performClick();
		AlertDialog pickDialog = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(pickDialog).clickOnItem(1);
		assertEquals("未找到存储卡，无法存储照片！", ShadowToast.getTextOfLatestToast());
	}
}
