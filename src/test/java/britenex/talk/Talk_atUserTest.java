/*
 * Checks the mention picker, which lists followed users and hands the choice back to the screen
 * that opened it. pickFirst runs the picker from the intent a post or reply screen started,
 * chooses the first user and returns the intent the confirm button starts. Each test then delivers
 * that intent with newIntent, so the calling screen must be held as an ActivityController. The
 * post test also checks that the mentioned user's id reaches the backend, and the paging test
 * checks that a next page which failed offline loads on a later scroll. PublishState is reset
 * before each test because it is static and would keep earlier pictures.
 */
package britenex.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import britenex.TestBackend;
import britenex.talk.publish.PublishState;
import britenex.talk.publish.PublishedActivity;
import britenex.tc.R;

import com.google.gson.JsonArray;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Talk_atUserTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		TalkTestSupport.signIn("zhangsan", "secret1");
		PublishState.reset();
	}

	@After
	public void tearDown() {
		TalkTestSupport.signOut();
		backend.stop();
	}

	/** Picks the first followed user in the picker the intent opens and confirms. */
	Intent pickFirst(Intent picker) throws Exception {
		Talk_atUser screen = Robolectric.buildActivity(Talk_atUser.class, picker).setup().get();
		// The signed-in user follows one user in the backend data, so the list has exactly one row
		// once it has loaded.
		TestBackend.await(() -> screen.userAdapter.getCount() == 1);
		((GridView) screen.findViewById(R.id.list_atUser)).performItemClick(null, 0, 0);
		screen.findViewById(R.id.atUser_confirm).performClick();
		return shadowOf(screen).getNextStartedActivity();
	}

	@Test
	public void aPostMentionsTheChosenUsers() throws Exception {
		ActivityController<PublishedActivity> controller = Robolectric.buildActivity(PublishedActivity.class,
				new Intent().putExtra("lotId", 1)).setup();
		PublishedActivity post = controller.get();
		post.findViewById(R.id.btn_at).performClick();
		// The picker is built from the intent the mention button started, and its confirm starts
		// the same class of screen again.
		Intent back = pickFirst(shadowOf(post).getNextStartedActivity());
		assertEquals(PublishedActivity.class.getName(), back.getComponent().getClassName());
		// newIntent hands the result to the screen already open rather than building a new one, so
		// the mention lands in its existing text box.
		controller.newIntent(back);
		assertEquals("@lisi", ((android.widget.EditText) post.findViewById(R.id.talk_edit)).getText().toString());

		post.findViewById(R.id.top_talk_publish).performClick();
		JsonArray posts = backend.data.getAsJsonObject("talk").getAsJsonArray("posts");
		TestBackend.await(() -> posts.size() == 4);
		// The post is read at index 3 because three posts exist before it; the mention is sent as
		// the user id followed by a comma, here 1002 and a comma.
		assertEquals("1002,", posts.get(3).getAsJsonObject().get("AtUsers").getAsString());
	}

	@Test
	public void aReplyMentionsTheChosenUsers() throws Exception {
		ActivityController<TalkDetail> controller = Robolectric.buildActivity(TalkDetail.class,
				new Intent().putExtra("TalkId", 1)).setup();
		TalkDetail detail = controller.get();
		detail.replyEdit.setText("同意");
		detail.findViewById(R.id.shuoshuodetail_at).performClick();
		Intent back = pickFirst(shadowOf(detail).getNextStartedActivity());
		assertEquals(TalkDetail.class.getName(), back.getComponent().getClassName());
		controller.newIntent(back);
		// The mention is appended after the reply text already typed; it does not replace it.
		assertEquals("同意@lisi", detail.replyEdit.getText().toString());
	}

	@Test
	public void aNextPageThatFailedLoadsOnTheNextScrollToTheEnd() throws Exception {
		JsonArray follows = backend.data.getAsJsonObject("talk").getAsJsonArray("follows");
		// Nine copies plus the original make ten follows; the first page shows nine, so the tenth
		// needs a second page.
		for (int i = 0; i < 9; i++) {
			follows.add(follows.get(0).deepCopy());
		}
		Talk_atUser screen = Robolectric.buildActivity(Talk_atUser.class).setup().get();
		TestBackend.await(() -> screen.userAdapter.getCount() == 9);
		TalkTestSupport.scrollToTheEndOfflineThenOnline((GridView) screen.findViewById(R.id.list_atUser));
		// Ten rows means the page that failed while offline loaded on the later scroll.
		TestBackend.await(() -> screen.userAdapter.getCount() == 10);
	}
}
