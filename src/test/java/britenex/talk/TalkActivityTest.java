/*
 * Opens the TalkActivity post feed for a lottery board with a test user signed in. It checks the
 * title, the posts with their picture, reply and like counts, taking back a like, opening a post
 * or the writing screen, and a refresh that picks up a new post. Signing in during setUp and out
 * during tearDown keeps each test's session separate.
 */
package britenex.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.AppCall;
import britenex.Model.ShuoshuoInfo;
import britenex.TestBackend;
import britenex.talk.publish.PublishedActivity;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkActivityTest {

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

	/**
	 * Returns only after the feed's loaded flag is set, so the adapter holds the board's posts.
	 */
	TalkActivity open(Intent intent) throws Exception {
		TalkActivity feed = Robolectric.buildActivity(TalkActivity.class, intent).setup().get();
		TestBackend.await(() -> feed.loaded);
		return feed;
	}

	View row(TalkActivity feed, int position) {
		// Builds a row view straight from the adapter, as the list would, so its child views can
		// be read and clicked.
		return feed.adapter.getView(position, null, feed.listView);
	}

	@Test
	public void aBoardShowsItsPostsWhichOpenLikeAndRefresh() throws Exception {
		TalkActivity feed = open(new Intent().putExtra("lotId", 1).putExtra("lotName", "足球彩票"));
		assertEquals("说说(足球彩票)", ((TextView) feed.findViewById(R.id.top_talk_mainlist_title)).getText().toString());
		assertEquals(2, feed.adapter.getCount());
		// The posts are also kept locally, keyed by board id in the mid column.
		assertEquals(2, feed.database.findAllByWhere(ShuoshuoInfo.class, "mid=1").size());
		View post = row(feed, 1);
		assertEquals("周末主队必胜[赞]", ((TextView) post.findViewById(R.id.talk_item_content)).getText().toString());
		assertEquals(2, ((LinearLayout) post.findViewById(R.id.talk_item_pictures)).getChildCount());
		assertEquals("评论 2", ((TextView) post.findViewById(R.id.talk_item_reply)).getText().toString());
		TextView praise = (TextView) post.findViewById(R.id.talk_item_praise);
		assertEquals("赞 1", praise.getText().toString());

		// The one existing like belongs to the signed-in user, so this click takes it back: the
		// count drops to 0 and the backend's like list empties.
		praise.performClick();
		TestBackend.await(() -> ((ShuoshuoInfo) feed.adapter.getItem(1)).getPc() == 0);
		assertEquals(0, backend.data.getAsJsonObject("talk").getAsJsonArray("likes").size());

		// The row click passes the post's id as "TalkId", and the write button passes the board's
		// id to PublishedActivity.
		post.performClick();
		Intent detail = shadowOf(feed).getNextStartedActivity();
		assertEquals(TalkDetail.class.getName(), detail.getComponent().getClassName());
		assertEquals(1, detail.getIntExtra("TalkId", 0));

		feed.findViewById(R.id.top_talk_mainlist_talk).performClick();
		Intent write = shadowOf(feed).getNextStartedActivity();
		assertEquals(PublishedActivity.class.getName(), write.getComponent().getClassName());
		assertEquals(1, write.getIntExtra("lotId", 0));

		// Publishes straight through the app call, then clears loaded and fires the refresh
		// listener; the new post comes first in the list.
		AppCall.PostCenter("Talk.Publish", 1, "新的一条", "1001", "", "");
		feed.loaded = false;
		new RefreshListener(feed).onRefresh();
		TestBackend.await(() -> feed.adapter.getCount() == 3);
		assertEquals("新的一条", ((ShuoshuoInfo) feed.adapter.getItem(0)).getContent());
	}

	@Test
	public void anUnknownBoardIsOtherLotteries() throws Exception {
		// Board id 42 with no name gets 其他彩票 in its title and no posts.
		TalkActivity feed = open(new Intent().putExtra("lotId", 42));
		assertEquals("说说(其他彩票)", ((TextView) feed.findViewById(R.id.top_talk_mainlist_title)).getText().toString());
		assertEquals(0, feed.adapter.getCount());
	}
}
