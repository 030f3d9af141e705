/*
 * Checks the board list screen under Robolectric against a backend started fresh for each test.
 * Boards load from the backend and are saved to the local database, and a recent cached entry is
 * shown even when the board method has been removed from the backend. A signed-out visitor is sent
 * to sign-in. setUp signs out first so the static session starts empty, and each test that needs a
 * user signs in itself before building the screen.
 */
package britenex.talk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import britenex.Model.TalkModule;
import britenex.TestBackend;
import britenex.android.login;
import britenex.tc.R;
import britenex.video.Video_activity;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.aframe.database.KJDB;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TalkListTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		TalkTestSupport.signOut();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * Builds the grid cell at the given position with no view to reuse, clicks it, and returns the
	 * intent that click started, which is taken off the activity's queue of started intents.
	 */
	Intent open(TalkList list, int position) {
		GridView grid = (GridView) list.findViewById(R.id.shuoshuo_listView);
		grid.getAdapter().getView(position, null, grid).performClick();
		return shadowOf(list).getNextStartedActivity();
	}

	@Test
	public void boardsComeFromTheBackendWithTheVideoBoardAndOpenTheirScreens() throws Exception {
		TalkTestSupport.signIn("lisi", "secret2");
		TalkList list = Robolectric.buildActivity(TalkList.class).setup().get();
		// Boards arrive asynchronously, so the count is awaited; the same four boards must also
		// have been saved to the database.
		TestBackend.await(() -> list.adapter.getCount() == 4);
		assertEquals("足球彩票", ((TalkModule) list.adapter.getItem(0)).getName());
		assertEquals(4, list.database.findAll(TalkModule.class).size());
		// Others liked and replied to lisi's posts: the count shows on "my".
		TestBackend.await(() -> list.countText.getVisibility() == View.VISIBLE);
		assertEquals("2", list.countText.getText().toString());

		// Board 0 opens the feed with its id as lotId, here 1, while boards 2 and 3 open the
		// picture board and the video screen, so the screen opened depends on the board.
		Intent feed = open(list, 0);
		assertEquals(TalkActivity.class.getName(), feed.getComponent().getClassName());
		assertEquals(1, feed.getIntExtra("lotId", 0));
		assertEquals(Talk_ImgActivity.class.getName(), open(list, 2).getComponent().getClassName());
		assertEquals(Video_activity.class.getName(), open(list, 3).getComponent().getClassName());
		// The "my" button in the top bar opens the user center.
		list.findViewById(R.id.top_talk_my).performClick();
		assertEquals(User_TalkCenter.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aFreshCacheIsShownWithoutAskingTheBackend() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		// With the board method removed, any request for boards fails, so the row can only reach
		// the adapter from the cache.
		backend.methods.remove("Talk.Boards");
		TalkModule cached = new TalkModule();
		cached.setId(7);
		cached.setName("缓存版块");
		// Stamped with the current time in the format written here, so the cached row counts as
		// fresh.
		cached.setTime(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
		// Saves to the database named "TalkList", the same one the screen reads, so the screen
		// finds the row.
		KJDB.create(RuntimeEnvironment.getApplication(), "TalkList", false, 1, null).save(cached);
		TalkList list = Robolectric.buildActivity(TalkList.class).setup().get();
		// No await is needed: the cached row is already in the adapter when setup returns.
		assertEquals(1, list.adapter.getCount());
		assertEquals("缓存版块", ((TalkModule) list.adapter.getItem(0)).getName());
	}

	@Test
	public void aVisitorIsSentToSignIn() {
		// No sign-in here, so the screen starts the sign-in activity yet still sets its title.
		TalkList list = Robolectric.buildActivity(TalkList.class).setup().get();
		assertEquals(login.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertEquals("彩民说说", ((TextView) list.findViewById(R.id.top_talk_title)).getText().toString());
	}
}
