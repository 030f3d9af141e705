/*
 * Checks the user center and the follow lists, with the user signed in by each test. The profile
 * test sets the unread count in Const before building the screen, and the screen shows that count
 * on a badge; selecting the second page hides the badge and zeroes the count. The recreate test
 * checks that every fragment restored after recreation has the new activity as its header
 * listener. The follow list tests cover both list types, chosen by the Type extra, and paging past
 * a failed page.
 */
package britenex.talk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import britenex.Model.Const;
import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonArray;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class User_TalkCenterTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		TalkTestSupport.signOut();
		backend.stop();
	}

	@Test
	public void myProfileShowsCountsBadgeAndFollowLists() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		// The badge is filled from this static count while the screen is built, so the count must
		// be set first.
		Const.TalkCount = 3;
		User_TalkCenter profile = Robolectric.buildActivity(User_TalkCenter.class).setup().get();
		TextView badge = (TextView) profile.findViewById(R.id.user_msg_count);
		assertEquals("3", badge.getText().toString());
		// The follow count loads asynchronously and is awaited; the follower count is then read
		// without waiting, once the follow count has arrived.
		TestBackend.await(() -> "关注 1".equals(profile.focusText.getText().toString()));
		assertEquals("粉丝 0", profile.befocusText.getText().toString());

		// Selecting page 1 hides the badge and clears the static count together.
		profile.onPageSelected(1);
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals(0, Const.TalkCount);

		// Tapping the follow count opens the list with Type 0; the default of -1 makes a missing
		// extra fail the check.
		profile.focusText.performClick();
		Intent fans = shadowOf(profile).getNextStartedActivity();
		assertEquals(FansActivity.class.getName(), fans.getComponent().getClassName());
		assertEquals(0, fans.getIntExtra("Type", -1));
	}

	@Test
	public void afterTheScreenTurnsTheRepliesTabStillOpens() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		// recreate destroys the activity and builds a new one, as happens on rotation; the
		// fragments restored by the manager must point at the new activity, which assertSame
		// checks.
		User_TalkCenter profile = Robolectric.buildActivity(User_TalkCenter.class).setup().recreate().get();
		profile.onPageSelected(1);
		for (Fragment page : profile.getSupportFragmentManager().getFragments()) {
			assertSame(profile, ((UserCenterPagerAdapter.ListFragment) page).headerListener);
		}
	}

	@Test
	public void whomIFollowAndWhoFollowsMe() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		FansActivity following = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("Type", 0)).setup().get();
		TestBackend.await(() -> following.adapter.getCount() == 1);
		assertEquals("我的关注", ((TextView) following.findViewById(R.id.top_uc_title)).getText().toString());
		// The first row is built with no parent and clicked, and it opens the followed user's
		// center with that user's code.
		following.adapter.getView(0, null, null).performClick();
		Intent center = shadowOf(following).getNextStartedActivity();
		assertEquals("U1002", center.getStringExtra("user_code"));

		// Signing in as the other user switches the static session, so Type 1 lists that user's
		// one follower.
		TalkTestSupport.signIn("lisi", "secret2");
		FansActivity fans = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("Type", 1)).setup().get();
		TestBackend.await(() -> fans.adapter.getCount() == 1);
		assertEquals("关注我的", ((TextView) fans.findViewById(R.id.top_uc_title)).getText().toString());
	}

	@Test
	public void aNextPageThatFailedLoadsOnTheNextScrollToTheEnd() throws Exception {
		TalkTestSupport.signIn("zhangsan", "secret1");
		JsonArray follows = backend.data.getAsJsonObject("talk").getAsJsonArray("follows");
		// Nine copies added to the one follow make ten; the first page holds nine.
		for (int i = 0; i < 9; i++) {
			follows.add(follows.get(0).deepCopy());
		}
		FansActivity following = Robolectric.buildActivity(FansActivity.class, new Intent().putExtra("Type", 0)).setup().get();
		TestBackend.await(() -> following.adapter.getCount() == 9);
		TalkTestSupport.scrollToTheEndOfflineThenOnline((GridView) following.findViewById(R.id.list_fans));
		// Ten rows means the page that failed offline loaded on the later scroll.
		TestBackend.await(() -> following.adapter.getCount() == 10);
	}
}
