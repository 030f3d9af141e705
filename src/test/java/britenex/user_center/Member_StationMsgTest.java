/*
 * Tests the station-message inbox, against a backend signed in as zhangsan: listing messages,
 * marking one read and clearing all. Each step waits for the background request, then checks both
 * the screen's list and the backend's stationMsgs store.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import britenex.Model.StationMsg;
import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonObject;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Member_StationMsgTest {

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
	public void listsMessagesMarksOneReadAndClearsAll() throws Exception {
		Member_StationMsg screen = Robolectric.buildActivity(Member_StationMsg.class).setup().get();
		TestBackend.await(() -> screen.messages.size() == 3);
		StationMsg first = (StationMsg) screen.messages.get(0);
		assertEquals("您的方案S9001中奖5.00元，奖金已派发。", first.getBody());

		int header = screen.messageList.getHeaderViewsCount();
		// Passing the header count as the position picks the first message below any header rows.
		screen.messageList.performItemClick(null, header, 0);
		JsonObject stored = backend.data.getAsJsonArray("stationMsgs").get(0).getAsJsonObject();
		// The message object turns read only after the backend call, so the test waits on it
		// before checking the stored flag.
		TestBackend.await(first::isIsRead);
		assertTrue(stored.get("IsRead").getAsBoolean());

		screen.findViewById(R.id.layout_clear_stationMsg).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> screen.messages.isEmpty());
		assertEquals(0, backend.data.getAsJsonArray("stationMsgs").size());
		assertEquals(View.VISIBLE, screen.emptyLayout.getVisibility());
	}
}
