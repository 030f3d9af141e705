package britenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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

/**
 * The start command (README): starts the backend stand-in, then the app from its launcher screen
 * under Robolectric on to the main page, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		LotteryBackend backend = TestBackend.start();
		System.out.println("backend stand-in at " + backend.url());
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		print("WelcomeActivity", welcome);
		TestBackend.await(welcome::isFinishing);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class, next).setup().get();
		TestBackend.await(() -> ((AdapterView) main.findViewById(R.id.main_gridview)).getAdapter() != null);
		TestBackend.await(() -> MainPageActivity.sharedList.size() > 0);
		print("MainPageActivity", main);
		backend.stop();
	}

	static void print(String title, Activity activity) {
		System.out.println("==== " + title);
		print(activity.getWindow().getDecorView(), "");
	}

	static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof GridView && ((GridView) view).getAdapter() != null) {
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
