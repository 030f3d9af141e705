/*
 * Runs the whole app in one Robolectric test against a local test backend. It goes from the
 * launcher screen to the main page, opens the first lottery of every grid page and the screens of
 * three bottom tabs, and prints the visible text of each screen to standard output. open builds
 * whatever activity the main page last started and pumps the main looper so background calls can
 * land, and print walks the view tree.
 */
package britenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import britenex.android.MainPageActivity;
import britenex.android.WelcomeActivity;
import britenex.tc.R;

import lotterybackend.LotteryBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command (README): starts the backend stand-in, then the app from its launcher screen
 * under Robolectric on to the main page, opens the first lottery of each grid page and each bottom
 * tab, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		LotteryBackend backend = TestBackend.start();
		System.out.println("backend stand-in at " + backend.url());
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		print("WelcomeActivity", welcome);
		// WelcomeActivity finishes once it has started the main page, and its intent is then
		// replayed into a MainPageActivity so the extras it set carry over.
		TestBackend.await(welcome::isFinishing);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
		TestBackend.await(() -> ((AdapterView) main.findViewById(R.id.main_gridview)).getAdapter() != null);
		// The grid adapter and the shared lottery list must both be filled before the pages can be
		// clicked. Backend calls run on real threads, so await pumps the looper until both hold.
		TestBackend.await(() -> MainPageActivity.sharedList.size() > 0);
		print("MainPageActivity", main);
		// pageViews cannot be reached from this package, so it is read by reflection; each entry
		// is one page holding a lottery grid.
		java.lang.reflect.Field pages = MainPageActivity.class.getDeclaredField("pageViews");
		pages.setAccessible(true);
		for (Object page : (java.util.List) pages.get(main)) {
			GridView grid = (GridView) ((View) page).findViewById(R.id.main_gridview);
			TestBackend.await(() -> grid.getAdapter() != null);
			// Position 0 clicks the first lottery of the page, and open then builds whatever
			// screen the main page started for it.
			grid.performItemClick(grid, 0, 0);
			open(main);
		}
		for (int tab : new int[] { R.id.thirdTab, R.id.fourthTab, R.id.fifthTab }) {
			main.findViewById(tab).performClick();
			open(main);
		}
		backend.stop();
	}

	/** Starts the screen that the main page asked for, lets its calls to the backend end, prints it. */
	static void open(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// A click that started nothing leaves no intent, so the latest toast is printed in its
		// place.
		if (intent == null) {
			System.out.println("==== " + ShadowToast.getTextOfLatestToast());
			return;
		}
		Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
				intent.getComponent().getClassName()), intent).setup().get();
		// Fifty rounds of 20 ms, about one second, give the new screen's backend calls time to
		// return, since there is no single condition to wait for.
		for (int i = 0; i < 50; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		print(screen.getClass().getSimpleName(), screen);
		// Empties the main page's queue of started intents so that the next open reads only the
		// intent of the next click.
		while (shadowOf(from).getNextStartedActivity() != null) {
			// what the screen itself started (a first-run guide) is not shown
		}
	}

	static void print(String title, Activity activity) {
		System.out.println("==== " + title);
		print(activity.getWindow().getDecorView(), "");
	}

	static void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// A grid whose adapter holds text is printed as one line of bracketed items. Any other
		// grid falls through to the ViewGroup branch and prints its children.
		if (view instanceof GridView && ((GridView) view).getAdapter() != null
				&& ((GridView) view).getAdapter().getItem(0) instanceof CharSequence) {
			StringBuilder items = new StringBuilder();
			for (int i = 0; i < ((GridView) view).getAdapter().getCount(); i++) {
				items.append(" [").append(((GridView) view).getAdapter().getItem(i)).append("]");
			}
			System.out.println(indent + "grid:" + items);
		} else if (view instanceof TextView) {
			System.out.println(indent + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
