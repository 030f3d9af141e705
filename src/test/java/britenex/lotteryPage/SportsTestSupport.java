package britenex.lotteryPage;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import britenex.Model.App;
import britenex.TestBackend;
import britenex.Model.AppCall;
import britenex.myClass.MyApplication;

import java.util.concurrent.CountDownLatch;

import lotterybackend.LotteryBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * What the sports tests share: a fresh backend with the seed user signed in; helpers to tap a pick
 * button of a list row, follow a started screen and hold bets at the backend.
 */
public abstract class SportsTestSupport {

	protected LotteryBackend backend;

	@Before
	public void signIn() throws Exception {
		backend = TestBackend.start();
		AppCall call = AppCall.PostCenter("User.Login", "zhangsan", "secret1");
		App.APP_SESSION = call.SessionId;
		MyApplication.loginFlag = true;
	}

	@After
	public void stopBackend() {
		backend.stop();
		MyApplication.loginFlag = false;
	}

	/** Taps the button whose text starts with the name in the child row of an expandable list. */
	public static void pick(ExpandableListView list, int group, int child, String name) {
		View row = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
		if (!tap(row, name)) {
			throw new AssertionError("no button " + name);
		}
	}

	static boolean tap(View view, String name) {
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(name + " ")
				&& view.hasOnClickListeners()) {
			view.performClick();
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (tap(((ViewGroup) view).getChildAt(i), name)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Starts the screen the given one started last, with its intent. */
	public static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (!intent.getComponent().getClassName().equals(type.getName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Presses the positive button of the dialog shown last. */
	public static void confirmDialog() {
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/** Bets wait at the backend until the returned latch is counted down. */
	public CountDownLatch holdBets() {
		CountDownLatch answer = new CountDownLatch(1);
		LotteryBackend.Method bet = backend.methods.get("Sports.Bet");
		backend.methods.put("Sports.Bet", (session, args) -> {
			try {
				answer.await();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			return bet.call(session, args);
		});
		return answer;
	}
}
