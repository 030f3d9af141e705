/*
 * Tests the suggestion screen: listing past suggestions, sending a new one with a chosen type,
 * blocking an empty one, and opening one with its reply. Each test runs against a backend signed
 * in as zhangsan whose suggests store starts with two entries.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import britenex.TestBackend;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Member_SuggestTest {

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
	public void showsEarlierSuggestionsAndSendsANewOne() throws Exception {
		Member_Suggest screen = Robolectric.buildActivity(Member_Suggest.class).setup().get();
		TestBackend.await(() -> screen.suggestions.size() == 2);

		// Picking the cztk type makes the stored suggestion's TypeId 2, which is checked on the
		// third entry below.
		screen.cztkView.performClick();
		screen.contentEdit.setText("提款到账时间能否缩短");
		screen.findViewById(R.id.ls_btn_commit).performClick();
		TestBackend.await(() -> screen.suggestions.size() == 3);
		assertEquals(3, backend.data.getAsJsonArray("suggests").size());
		assertEquals(2, backend.data.getAsJsonArray("suggests").get(2).getAsJsonObject().get("TypeId").getAsInt());
	}

	@Test
	public void emptySuggestionIsNotSent() throws Exception {
		Member_Suggest screen = Robolectric.buildActivity(Member_Suggest.class).setup().get();
		screen.otherView.performClick();
		screen.findViewById(R.id.ls_btn_commit).performClick();
		assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
		// The backend still holds two suggestions, so the empty form sent nothing.
		assertEquals(2, backend.data.getAsJsonArray("suggests").size());
	}

	@Test
	public void aSuggestionOpensWithItsReply() throws Exception {
		Member_Suggest list = Robolectric.buildActivity(Member_Suggest.class).setup().get();
		TestBackend.await(() -> list.suggestions.size() == 2);
		// The second row is suggestion Id 1, and its detail is then opened with that same intent.
		list.adapter.getView(1, null, null).performClick();
		Intent open = shadowOf(list).getNextStartedActivity();
		assertEquals(1, open.getIntExtra("Id", 0));

		MessageDetail detail = Robolectric.buildActivity(MessageDetail.class, open).setup().get();
		// The detail loads off the main thread, so its adapter is read only once loaded is set.
		TestBackend.await(() -> detail.loaded);
		TextView reply = (TextView) detail.suggestAdapter.getView(0, null, null).findViewById(R.id.suggest_item_reply);
		assertTrue(reply.getText().toString().contains("分享功能已上线"));
	}
}
