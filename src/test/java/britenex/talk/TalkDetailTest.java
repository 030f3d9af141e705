/*
 * Opens TalkDetail for post 1 and checks the post and its replies, emoji input, sending a reply,
 * the picture pager, rewards and reply paging. setUp signs in, builds the screen and waits until
 * post 1 and its two replies are loaded, so every test starts from that state. The send helper
 * fills the reply box and clicks the send text, which is the path both replies and rewards take.
 */
package britenex.talk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.AppCall;
import britenex.Model.ShuoShuoReplyInfo;
import britenex.TestBackend;
import britenex.myClass.MyApplication;
import britenex.talk.image.ImagePagerActivity;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class TalkDetailTest {

	LotteryBackend backend;
	TalkDetail detail;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
		TalkTestSupport.signIn("zhangsan", "secret1");
		detail = Robolectric.buildActivity(TalkDetail.class, new Intent().putExtra("TalkId", 1)).setup().get();
		TestBackend.await(() -> detail.replyList.size() == 2 && detail.shuoshuo.getId() == 1);
	}

	@After
	public void tearDown() {
		TalkTestSupport.signOut();
		backend.stop();
	}

	TextView text(int id) {
		return (TextView) detail.findViewById(id);
	}

	/**
	 * Reads a user's balance straight from the backend's record.
	 */
	double balance(String name) {
		return backend.user(name).get("Balance").getAsDouble();
	}

	void send(String text) {
		detail.replyEdit.setText(text);
		detail.replyText.performClick();
	}

	@Test
	public void thePostShowsWithRepliesAndTakesAReply() throws Exception {
		assertEquals("lisi", text(R.id.txt_ss_detail_name).getText().toString());
		assertEquals("周末主队必胜[赞]", text(R.id.txt_ss_detail_content).getText().toString());
		assertEquals("2", text(R.id.txt_ss_detail_msgcount).getText().toString());
		LinearLayout pictures = (LinearLayout) detail.findViewById(R.id.image_content);
		assertEquals(2, pictures.getChildCount());

		detail.findViewById(R.id.shuoshuodetail_expression).performClick();
		// Idles the main looper so that the emoji pager has built its pages before they are
		// searched.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup emojiPages = (ViewGroup) detail.findViewById(R.id.vp_contains);
		GridView page = null;
		// Keeps the last GridView among the pager's children as the emoji page.
		for (int i = 0; i < emojiPages.getChildCount(); i++) {
			page = emojiPages.getChildAt(i) instanceof GridView ? (GridView) emojiPages.getChildAt(i) : page;
		}
		detail.replyEdit.setText("有道理");
		// The cursor sits after the three characters, so item 0 appends [微笑] at the end.
		detail.replyEdit.setSelection(3);
		page.performItemClick(null, 0, 0);
		assertEquals("有道理[微笑]", detail.replyEdit.getText().toString());
		detail.replyText.performClick();
		// The reply is posted: the list grows to 3, the count reads 3 and the box is cleared.
		TestBackend.await(() -> detail.replyList.size() == 3);
		assertEquals("有道理[微笑]", backend.data.getAsJsonObject("talk").getAsJsonArray("replies").get(2).getAsJsonObject().get("Content").getAsString());
		TestBackend.await(() -> "3".equals(text(R.id.txt_ss_detail_msgcount).getText().toString()));
		assertEquals("", detail.replyEdit.getText().toString());
		detail.replyEdit.setText("好]");
		detail.replyEdit.setSelection(2);
		// The last grid item deletes: with the cursor after "好]" it removes the one character
		// before it, leaving "好".
		page.performItemClick(null, page.getAdapter().getCount() - 1, 0);
		assertEquals("好", detail.replyEdit.getText().toString());

		pictures.getChildAt(1).findViewById(R.id.ss_image).performClick();
		Intent pager = shadowOf(detail).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		// A click on the second picture passes index 1 and both picture addresses in their order.
		assertEquals(1, pager.getIntExtra("image_index", 0));
		assertArrayEquals(new String[] { "http://img.app.example?id=P1&t=1", "http://img.app.example?id=P2&t=1" },
				pager.getStringArrayExtra("image_urls"));
	}

	@Test
	public void aRewardMovesTheMoneyToTheAuthor() throws Exception {
		// Reward mode makes send move money: 5 takes the sender from 200 to 195 and the author
		// from 50 to 55.
		text(R.id.text_reward).performClick();
		send("5");
		TestBackend.await(() -> MyApplication.userInfo.RewardMoney == 5.0);
		assertEquals(195.0, balance("zhangsan"), 0);
		assertEquals(55.0, balance("lisi"), 0);
	}

	@Test
	public void aRewardOverTheLimitAsksFirst() throws Exception {
		text(R.id.text_reward).performClick();
		// 20 is over the limit, so a confirm dialog appears first and the balance stays at 200
		// until the positive button is clicked.
		send("20");
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(question);
		assertEquals(200.0, balance("zhangsan"), 0);
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> balance("zhangsan") == 180.0);
	}

	@Test
	public void repliesPageOnAtTheEndAndStartAgainAtTheTop() throws Exception {
		// Ten more replies give 12 in all. The footer refreshes fill the list to 10 and then to
		// 12, with the oldest reply 跟一个 last. A header refresh goes back to the first ten, with
		// the newest reply, 第9条, on top.
		for (int i = 0; i < 10; i++) {
			AppCall.PostCenter("Talk.Reply", 1, "第" + i + "条", 0);
		}
		detail.onFooterRefresh(detail.refreshView);
		TestBackend.await(() -> detail.replyList.size() == 10);
		detail.onFooterRefresh(detail.refreshView);
		TestBackend.await(() -> detail.replyList.size() == 12);
		assertEquals("跟一个", ((ShuoShuoReplyInfo) detail.replyList.get(11)).getContent());
		detail.onHeaderRefresh(detail.refreshView);
		TestBackend.await(() -> detail.replyList.size() == 10);
		assertEquals("第9条", ((ShuoShuoReplyInfo) detail.replyList.get(0)).getContent());
	}
}
