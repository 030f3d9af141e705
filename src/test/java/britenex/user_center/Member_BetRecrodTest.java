/*
 * Drives the bet-record and winning-record screens under Robolectric against a LotteryBackend that
 * setUp starts and signs zhangsan into, and that tearDown stops after each test. Loads finish off
 * the main thread, so the tests poll screen state with TestBackend.await. Some tests grow the
 * backend's memberSchemes data before building the screen, so the first request already sees the
 * extra schemes. The tests cover the kind tabs, opening a detail from a row, the empty-list text,
 * the sign-in gate and paging through the "more" footer.
 */
package britenex.user_center;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import britenex.TestBackend;
import britenex.android.login;
import britenex.tc.R;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Member_BetRecrodTest {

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
	public void tabsShowTheMonthsSchemesByKindAndARowOpensItsDetail() throws Exception {
		Member_BetRecrod screen = Robolectric.buildActivity(Member_BetRecrod.class).setup().get();
		// The default tab holds six schemes and the tab clicked next narrows them to two. Waiting
		// for the dialog to close as well keeps the count from being read in the middle of a load.
		TestBackend.await(() -> !screen.pdialog.isShowing() && screen.buyDetailsList.size() == 6);
		screen.findViewById(R.id.betrecord_title_hemai).performClick();
		TestBackend.await(() -> !screen.pdialog.isShowing() && screen.buyDetailsList.size() == 2);

		// performItemClick counts header views in its position, so passing the header count
		// selects the first data row.
		screen.listView.performItemClick(null, screen.listView.getHeaderViewsCount(), 0);
		Intent open = shadowOf(screen).getNextStartedActivity();
		assertEquals(Member_JcBetRecrodDetail.class.getName(), open.getComponent().getClassName());
		assertEquals(9007, open.getIntExtra("SchemeId", 0));
	}

	@Test
	public void noBetsShowsTheNoBetText() throws Exception {
		// Emptying memberSchemes before the activity is built makes its first load come back with
		// no rows.
		backend.data.add("memberSchemes", new com.google.gson.JsonArray());
		Member_BetRecrod screen = Robolectric.buildActivity(Member_BetRecrod.class).setup().get();
		TestBackend.await(() -> !screen.pdialog.isShowing());
		assertEquals(View.VISIBLE, screen.txt_NoBet.getVisibility());
	}

	@Test
	public void winningRecordsNeedSignInAndListTheWins() throws Exception {
		SignIn.out();
		WinBetRecord out = Robolectric.buildActivity(WinBetRecord.class).setup().get();
		assertEquals(login.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		// With nobody signed in, the screen hands off to login and records where to return once
		// sign-in is done.
		assertEquals(Member_BetRecrod.class, login.returnTarget.get());

		SignIn.as("zhangsan", "secret1");
		WinBetRecord screen = Robolectric.buildActivity(WinBetRecord.class).setup().get();
		TestBackend.await(() -> !screen.progressDialog.isShowing());
		assertEquals(2, screen.records.size());
		assertEquals(View.GONE, screen.footView.getVisibility());
	}

	@Test
	public void moreTappedTwiceAddsTheNextWinsOnce() throws Exception {
		JsonArray schemes = backend.data.getAsJsonArray("memberSchemes");
		JsonObject win = schemes.get(0).getAsJsonObject();
		// Ten copies of the first scheme with new ids make twelve wins, which is one full page of
		// ten plus two more.
		for (int i = 0; i < 10; i++) {
			JsonObject copy = win.deepCopy();
			copy.addProperty("SchemeId", 9100 + i);
			schemes.add(copy);
		}
		WinBetRecord screen = Robolectric.buildActivity(WinBetRecord.class).setup().get();
		TestBackend.await(() -> !screen.progressDialog.isShowing());
		assertEquals(View.VISIBLE, screen.footView.getVisibility());
		screen.footView.performClick();
		screen.footView.performClick();
		CountDownLatch bothLoaded = new CountDownLatch(1);
		// SERIAL_EXECUTOR runs tasks one at a time in order, so this latch counts down only after
		// the loads queued by both taps have run. Idling the main looper then delivers their
		// results.
		AsyncTask.SERIAL_EXECUTOR.execute(bothLoaded::countDown);
		bothLoaded.await(10, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
		// Twelve rather than fourteen shows the second tap did not add the last two wins again.
		assertEquals(12, screen.records.size());
	}

	@Test
	public void returningToTheWinsKeepsMoreOnlyWhileAPageCameFull() throws Exception {
		JsonArray schemes = backend.data.getAsJsonArray("memberSchemes");
		for (int i = 1; i <= 10; i++) {
			JsonObject win = schemes.get(0).getAsJsonObject().deepCopy();
			win.addProperty("SchemeId", 9100 + i);
			schemes.add(win);
		}
		ActivityController<WinBetRecord> controller = Robolectric.buildActivity(WinBetRecord.class).setup();
		WinBetRecord screen = controller.get();
		TestBackend.await(() -> !screen.progressDialog.isShowing() && screen.records.size() == 10);
		// Leaving and returning to the screen after a full page keeps the footer visible and the
		// footer count at two.
		controller.pause().stop().restart().start().resume();
		assertEquals(View.VISIBLE, screen.footView.getVisibility());
		assertEquals(2, screen.listView.getFooterViewsCount());

		screen.footView.performClick();
		TestBackend.await(() -> screen.records.size() == 12);
		// The second page brought only two wins, short of ten, so after the next return the footer
		// is hidden.
		controller.pause().stop().restart().start().resume();
		assertEquals(View.GONE, screen.footView.getVisibility());
	}
}
