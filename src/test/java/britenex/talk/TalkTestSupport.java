/*
 * Helpers shared by the talk tests, all working through static session state that the app reads
 * globally. signIn calls the backend's login method and copies the session id and the returned
 * user into the same static fields the app reads. signOut resets every one of those fields and the
 * unread talk count, so a user signed in by one test is not seen by the next.
 * scrollToTheEndOfflineThenOnline drives a grid's scroll listener directly to trigger a failing
 * next-page load, then a working one.
 */
package britenex.talk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;

import britenex.Model.App;
import britenex.Model.AppCall;
import britenex.Model.Const;
import britenex.Model.User;
import britenex.TestBackend;
import britenex.myClass.MyApplication;
import britenex.net.ImageLoaderUtil;

import com.google.gson.Gson;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Signs a user in against the backend stand-in the way the sign-in screen does, or signs out;
 * scrolls a paged grid to its end.
 */
public class TalkTestSupport {

	public static void signIn(String name, String password) {
		AppCall call = AppCall.PostCenter("User.Login", name, password);
		App.APP_SESSION = call.SessionId;
		// Serializes the login result and parses it back to turn it into a User.
		MyApplication.currentUser = new Gson().fromJson(new Gson().toJson(call.Result), User.class);
		MyApplication.loginFlag = true;
		Const.Code = MyApplication.currentUser.Code;
		Const.Name = MyApplication.currentUser.Name;
		Const.UserId = String.valueOf(MyApplication.currentUser.Id);
		Const.FaceImageCode = MyApplication.currentUser.FaceImageCode;
	}

	public static void signOut() {
		App.APP_SESSION = "";
		MyApplication.currentUser = new User();
		MyApplication.userInfo = new User();
		MyApplication.loginFlag = false;
		Const.Code = null;
		Const.Name = null;
		Const.UserId = null;
		Const.FaceImageCode = null;
		Const.TalkCount = 0;
	}

	/** Scrolls the grid to its end while the backend can't be reached, then again once it can. */
	static void scrollToTheEndOfflineThenOnline(GridView grid) throws Exception {
		// The listener is read from the view's private field because the view gives no getter;
		// calling it directly takes the place of the user's scroll coming to rest.
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(grid, "mOnScrollListener");
		// Selecting the last row puts the end of the list in view, and idling the main looper lets
		// that layout run before the listener is called.
		grid.setSelection(grid.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		String url = System.getProperty(ImageLoaderUtil.BACKEND_PROPERTY);
		// The saved URL is swapped for a local port that cannot be reached, so the first page
		// request fails and shows the network error toast awaited below.
		System.setProperty(ImageLoaderUtil.BACKEND_PROPERTY, "http://127.0.0.1:1/");
		scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestBackend.await(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
		// Putting the saved URL back before the second idle event lets the same page load again;
		// callers check this by waiting for the row count to grow.
		System.setProperty(ImageLoaderUtil.BACKEND_PROPERTY, url);
		scroll.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}
}
