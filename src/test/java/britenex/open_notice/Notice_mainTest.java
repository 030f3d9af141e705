/*
 * Exercises the Notice_main draw-result screen under Robolectric against a test backend that is
 * started before each test and stopped after it. The tests check the order of the rows and which
 * screen each row opens, the province dialog behind a grouped row, and sharing a picture of the
 * list. They also check that a cached result is reused without a backend call and that a retry
 * layout appears while offline. Each test builds a fresh activity and waits for the list to reach
 * twelve rows, because the rows are not there when setup returns.
 */
package britenex.open_notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;

import britenex.Model.OpenLottery;
import britenex.TestBackend;
import britenex.dialog.ShareDialog;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class Notice_mainTest {

	/**
	 * Shared by setUp and tearDown; tests also read its trend data and remove entries from its
	 * method table.
	 */
	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	@Test
	public void showsTheLatestDrawOfEachLotteryInOrderAndOpensItsHistory() throws Exception {
		Notice_main screen = Robolectric.buildActivity(Notice_main.class).setup().get();
		ListView list = screen.findViewById(R.id.notice_main_list_mian);
		TestBackend.await(() -> list.getCount() == 12);
		// Expected lottery ids from row 0 to row 11; the loop fails at the first position whose id
		// differs.
		int[] order = { 5, 39, 6, 63, 1000, 1001, 1002, 72, 73, 13, 64, 3 };
		for (int i = 0; i < order.length; i++) {
			assertEquals(order[i], ((OpenLottery) list.getItemAtPosition(i)).getLotteryId());
		}
		OpenLottery ssq = (OpenLottery) list.getItemAtPosition(0);
		// The first row's name holds an issue number: the one at index 99 of the backend's ssq
		// draw history.
		assertEquals(backend.trend.draws.get("ssq").get(99).issue, ssq.getName());

		// Row 0 opens Notice_classify and passes its lottery id, 5 here, under the "LotteryID"
		// extra.
		list.performItemClick(null, 0, 0);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(Notice_classify.class.getName(), next.getComponent().getClassName());
		assertEquals(5, next.getIntExtra("LotteryID", 0));
		// Row 7 (id 72 in the order above) starts Notice_jcClassify instead, so the target screen
		// depends on the row's lottery.
		list.performItemClick(null, 7, 0);
		assertEquals(Notice_jcClassify.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aGroupRowAsksForTheProvinceAndShareSendsAPictureOfTheList() throws Exception {
		Notice_main screen = Robolectric.buildActivity(Notice_main.class).setup().get();
		ListView list = screen.findViewById(R.id.notice_main_list_mian);
		TestBackend.await(() -> list.getCount() == 12);
		// Row 4 holds id 1000, which shows a province dialog instead of starting an activity.
		list.performItemClick(null, 4, 4);
		AlertDialog provinces = (AlertDialog) ShadowDialog.getLatestDialog();
		// Picking the first province passes its index 0 as "lotId" and its display name as
		// "lotName".
		provinces.getListView().performItemClick(null, 0, 0);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(K3_Notice_classify.class.getName(), next.getComponent().getClassName());
		assertEquals(0, next.getIntExtra("lotId", -1));
		assertEquals("江苏快3", next.getStringExtra("lotName"));

		screen.findViewById(R.id.top2_share).performClick();
		next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ShareDialog.class.getName(), next.getComponent().getClassName());
		// A file of non-zero length at "filepath" shows that the list picture was actually written
		// before ShareDialog started.
		assertEquals(true, new java.io.File(next.getStringExtra("filepath")).length() > 0);
	}

	@Test
	public void aFreshCacheIsShownWithoutAskingTheBackendAgain() throws Exception {
		Notice_main first = Robolectric.buildActivity(Notice_main.class).setup().get();
		TestBackend.await(() -> first.adapter.getCount() == 12);
		// With the load method gone from the backend, the second screen can only fill its rows
		// from what the first one kept.
		backend.methods.remove(MainLoadTask.METHOD);
		Notice_main second = Robolectric.buildActivity(Notice_main.class).setup().get();
		// There is no await here: the cached rows must already be in the adapter when setup
		// returns.
		assertEquals(12, second.adapter.getCount());
		assertEquals(1000, ((OpenLottery) second.adapter.getItem(4)).getLotteryId());
	}

	@Test
	public void withoutNetworkItShowsTheRetryLayoutThatReloadsOnceOnline() throws Exception {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen start in its offline state, with an empty
		// adapter.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Notice_main screen = Robolectric.buildActivity(Notice_main.class).setup().get();
		assertEquals(View.VISIBLE, screen.networkLayout.getVisibility());
		assertEquals(0, screen.adapter.getCount());

		shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		// After connectivity returns, a click on the retry layout hides it and starts the load
		// that brings the twelve rows.
		screen.networkLayout.performClick();
		assertEquals(View.GONE, screen.networkLayout.getVisibility());
		TestBackend.await(() -> screen.adapter.getCount() == 12);
	}
}
