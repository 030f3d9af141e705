/*
 * Checks the picture board and a picture's detail screen against the test backend, with a user
 * signed in for each test. The first test waits for the sports category to show its one picture.
 * It then checks that the picture was cached under image type 2 and that tapping it opens the
 * detail screen with the picture's id. The second test opens picture 2's detail, posts a reply and
 * checks that the backend stored it. It also checks that tapping the picture opens the full-screen
 * pager.
 */
package britenex.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import britenex.Model.PrettyPic;
import britenex.TestBackend;
import britenex.talk.image.ImagePagerActivity;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Talk_ImgActivityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		TalkTestSupport.signIn("zhangsan", "secret1");
	}

	@After
	public void tearDown() {
		TalkTestSupport.signOut();
		backend.stop();
	}

	@Test
	public void eachCategoryShowsItsPicturesWhichOpen() throws Exception {
		Talk_ImgActivity board = Robolectric.buildActivity(Talk_ImgActivity.class).setup().get();
		// The fragment and its view are created after setup, so the wait checks both for null
		// before reading the grid's count.
		TestBackend.await(() -> board.sportsFragment != null && board.sportsFragment.getView() != null
				&& ((GridView) board.sportsFragment.getView()).getAdapter().getCount() == 1);
		assertEquals(1, board.database.findAllByWhere(PrettyPic.class, "ImgType=2").size());
		GridView grid = (GridView) board.sportsFragment.getView();
		grid.performItemClick(null, 0, 0);
		Intent detail = shadowOf(board).getNextStartedActivity();
		assertEquals(Talk_imgDetail.class.getName(), detail.getComponent().getClassName());
		// The extra carries picture id 2, the same id the second test opens directly.
		assertEquals(2, detail.getIntExtra("Img_Id", 0));
	}

	@Test
	public void aPictureShowsItsRepliesAndTakesOne() throws Exception {
		Talk_imgDetail detail = Robolectric.buildActivity(Talk_imgDetail.class, new Intent().putExtra("Img_Id", 2)).setup().get();
		// Waits for the one existing reply to load before replying, so a count of 2 below can only
		// come from the new reply.
		TestBackend.await(() -> detail.replies.size() == 1);
		assertEquals("球场", detail.detail.getDescription());
		detail.replyEdit.setText("漂亮");
		detail.findViewById(R.id.shuoshuodetail_reply_txt).performClick();
		TestBackend.await(() -> detail.replies.size() == 2);
		// Reads the backend's own data: two picture replies there means the reply reached the
		// server, not only the on-screen list.
		assertEquals(2, backend.data.getAsJsonObject("talk").getAsJsonArray("pictureReplies").size());

		detail.imageView.performClick();
		Intent pager = shadowOf(detail).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		// The pager receives the picture's address as the first of its image URLs.
		assertEquals("http://img.talkphotos.example?id=G2", pager.getStringArrayExtra("image_urls")[0]);
	}
}
