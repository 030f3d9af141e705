/*
 * Tests the main page against a local test backend. The three lottery grid pages fill from the
 * backend, and the top tabs switch pages. Clicking a first item opens its lottery, and a newer
 * backend version brings an update dialog. Back asks before leaving, no network opens the wireless
 * settings, and a bottom tab starts its screen.
 */
package britenex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

	LotteryBackend backend;

	@Before
	public void setUp() throws Exception {
		backend = TestBackend.start();
	}

	@After
	public void tearDown() {
		backend.stop();
	}

	/**
	 * pageViews holds one view per grid page, in pager order, and each page keeps its grid under
	 * main_gridview.
	 */
	GridView grid(MainPageActivity page, int index) {
		return (GridView) ((View) page.pageViews.get(index)).findViewById(R.id.main_gridview);
	}

	@Test
	public void gridsFillWithLotteriesOnSaleAndTabsPage() throws Exception {
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		// The three grids are read only after the third one has an adapter.
		TestBackend.await(() -> grid(page, 2).getAdapter() != null);
		// The counts 6 and 4 and the first name on page 1 come from the lotteries on sale in the
		// backend's seed data.
		assertEquals(6, grid(page, 0).getAdapter().getCount());
		assertEquals("江苏快3", grid(page, 1).getAdapter().getItem(0));
		assertEquals(4, grid(page, 2).getAdapter().getCount());

		// Tapping the second top tab moves the pager to page 1 and turns that tab's text white.
		page.findViewById(R.id.main_txt_gpc).performClick();
		assertEquals(1, page.viewPager.getCurrentItem());
		assertEquals(page.getResources().getColor(R.color.white),
				((TextView) page.findViewById(R.id.main_txt_gpc)).getCurrentTextColor());

		// performItemClick with a null view still reaches the grid's item listener, and item 0 of
		// the first page opens jczq_main.
		grid(page, 0).performItemClick(null, 0, 0);
		assertEquals(britenex.lotteryPage.jczq_main.class.getName(),
				shadowOf(page).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void newerVersionOffersDownload() throws Exception {
		// Raising the backend's VersionCode to 2 makes it newer than the app, so the page shows
		// the update dialog at start.
		backend.data.getAsJsonObject("version").addProperty("VersionCode", 2);
		Robolectric.buildActivity(MainPageActivity.class).setup();
		TestBackend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("发现新版本", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void backAsksBeforeLeavingAndCancelStays() {
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		// onKeyDown returns true for back: the page takes the key and shows the exit dialog
		// instead of finishing.
		assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您确定要退出彩票?", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the dismissal posted by the button run before isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(page.isFinishing());
	}

	@Test
	public void noNetworkOpensSettingsWithToast() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the page sees no connection at start, so it opens the wireless
		// settings and shows the toast.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
		assertEquals("当前网络不可用!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bottomTabsReachTheTabScreensInTheApp() {
		Context app = RuntimeEnvironment.getApplication();
		// The fifth tab's target is added to the package manager so the component resolves when
		// that tab looks for it.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, "britenex.talk.TalkList"));
		MainPageActivity page = Robolectric.buildActivity(MainPageActivity.class).setup().get();
		// At start the first bottom tab is selected and the third is visible.
		assertTrue(page.findViewById(R.id.firstTab).isSelected());
		assertEquals(View.VISIBLE, page.findViewById(R.id.thirdTab).getVisibility());

		page.findViewById(R.id.fifthTab).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals("britenex.talk.TalkList", next.getComponent().getClassName());
	}
}
