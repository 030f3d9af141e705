/*
 * Tests the chase-plan list, its paging and a plan's detail, against a backend signed in as
 * zhangsan for each test. Each step waits on screen.items or screen.loading before acting, because
 * requests finish off the main thread. One test swaps the backend's Member.ChaseList handler for
 * one that throws a Fault, then puts the original back. This shows that a next page which failed
 * to load is requested again.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import britenex.TestBackend;
import britenex.tc.R;

import com.google.gson.JsonArray;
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
public class Member_ChaseTest {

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
	public void listsPlansByStateAndOpensOne() throws Exception {
		Member_Chase screen = Robolectric.buildActivity(Member_Chase.class).setup().get();
		// The default filter shows two plans and the unfinished filter one; plan 7001 is the one
		// opened from it.
		TestBackend.await(() -> screen.items.size() == 2);
		screen.findViewById(R.id.chase_list_unfinished).performClick();
		TestBackend.await(() -> screen.items.size() == 1);

		screen.adapter.getView(0, null, screen.listView).performClick();
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(7001, open.getIntExtra("ChaseTaskId", 0));
	}

	@Test
	public void aNextPageThatFailedToLoadComesOnTheNextTry() throws Exception {
		JsonArray chases = backend.data.getAsJsonArray("chases");
		// Fourteen copies of the first plan push the list past a first page of fifteen, so one
		// plan waits for the next page.
		for (int i = 1; i <= 14; i++) {
			JsonObject plan = chases.get(0).getAsJsonObject().deepCopy();
			plan.addProperty("ChaseTaskId", 7100 + i);
			chases.add(plan);
		}
		Member_Chase screen = Robolectric.buildActivity(Member_Chase.class).setup().get();
		TestBackend.await(() -> screen.items.size() == 15);
		// The handler returned by put is kept so that the working one can be reinstalled after the
		// failure.
		LotteryBackend.Method list = backend.methods.put("Member.ChaseList", (session, args) -> {
			throw new LotteryBackend.Fault("系统繁忙");
		});
		screen.listView.startLoadMore();
		// Waiting for loading to clear ensures the failed request has ended before the retry
		// starts.
		TestBackend.await(() -> !screen.loading);
		backend.methods.put("Member.ChaseList", list);
		screen.listView.startLoadMore();
		TestBackend.await(() -> screen.items.size() == 16);
	}

	@Test
	public void detailShowsNumbersAndIssuesAndCancelsTheRest() throws Exception {
		Intent intent = new Intent().putExtra("ChaseTaskId", 7001);
		Member_chase_detail screen = Robolectric.buildActivity(Member_chase_detail.class, intent).setup().get();
		TestBackend.await(() -> screen.betList.size() == 3 && screen.chaseTask != null);
		assertEquals(1, screen.betSimples.size());
		assertTrue(screen.chaseStateText.getText().toString().startsWith("进行中"));

		screen.findViewById(R.id.chase_cancle).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestBackend.await(() -> screen.chaseStateText.getText().toString().startsWith("已完成"));
		JsonObject user = backend.user("zhangsan");
		// Cancelling the rest of plan 7001 leaves zhangsan at 208.0. That is 8.0 above the 200.0
		// balance the recharge tests start from.
		assertEquals(208.0, user.get("Balance").getAsDouble(), 0.001);
	}
}
