/*
 * Tests the reward screen's date-range menu and its totals, and that a reward paid in the
 * community then appears there. Each test runs against a backend signed in as zhangsan.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import britenex.TestBackend;
import britenex.talk.TalkDetail;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Member_RewardTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		SignIn.as("zhangsan", "secret1");
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void rangeMenuLoadsTheRewardsAndTotalsOfThatRange() throws Exception {
		Member_Reward screen = Robolectric.buildActivity(Member_Reward.class).setup().get();
		TestBackend.await(() -> !screen.loadingDialog.isShowing());
		assertEquals(1, screen.rewardItems.size());
		// The default range holds one reward, with 5.0 paid out and nothing received.
		assertEquals("5.0元", screen.expenditureText.getText().toString());
		assertEquals("0.0元", screen.profitText.getText().toString());

		screen.findViewById(R.id.reward_date).performClick();
		ListView menu = (ListView) screen.datePopup.getContentView().findViewById(R.id.pop_scores_list);
		// The second menu row switches the query to months|1, which holds two rewards and 8.0
		// received.
		menu.getAdapter().getView(1, null, menu).performClick();
		TestBackend.await(() -> screen.rewardItems.size() == 2);
		assertEquals("8.0元", screen.profitText.getText().toString());
		assertEquals("months|1", screen.dateQuery);
	}

	@Test
	public void aRewardGivenInTheCommunityIsListed() throws Exception {
		TalkDetail post = Robolectric.buildActivity(TalkDetail.class, new Intent().putExtra("TalkId", 1)).setup().get();
		post.findViewById(R.id.text_reward).performClick();
		((android.widget.EditText) post.findViewById(R.id.shuoshuodetail_reply_edit)).setText("3");
		post.findViewById(R.id.shuoshuodetail_reply_txt).performClick();
		// Rewarding 3 on talk 1 drops the balance from 200 to 197. The test waits for that before
		// opening the reward screen.
		TestBackend.await(() -> backend.user("zhangsan").get("Balance").getAsDouble() == 197.0);
		Member_Reward screen = Robolectric.buildActivity(Member_Reward.class).setup().get();
		TestBackend.await(() -> !screen.loadingDialog.isShowing());
		assertEquals(2, screen.rewardItems.size());
		// The new reward adds 3 to the 5.0 already paid out, giving 8.0 over two items.
		assertEquals("8.0元", screen.expenditureText.getText().toString());
	}
}
