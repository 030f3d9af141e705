/*
 * Checks what MyApplication sets up when Robolectric starts it and how it tracks open screens.
 */
package britenex.myClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import britenex.android.WelcomeActivity;
import britenex.android.login;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void startSetsUpImagesAndACrashHandlerThatRestartsAtWelcome() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// getInstance hands back the running application object.
		assertSame(app, MyApplication.getInstance());
		assertEquals("britenex.tc", MyApplication.getInstance().getPackageName());
		assertTrue(ImageLoader.getInstance().isInited());
		// The app installs its crash handler as the default for uncaught exceptions, and its
		// restart intent targets WelcomeActivity.
		assertSame(app.crashHandler, Thread.getDefaultUncaughtExceptionHandler());
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(app.restartIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aClosedScreenLeavesTheListOfOpenScreens() {
		ActivityController<login> screen = Robolectric.buildActivity(login.class).setup();
		assertTrue(MyApplication.activities.contains(screen.get()));
		// A screen joins MyApplication.activities when created and leaves it once destroyed.
		screen.pause().stop().destroy();
		assertFalse(MyApplication.activities.contains(screen.get()));
	}
}
