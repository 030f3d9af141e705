package britenex.myClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import britenex.android.WelcomeActivity;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

	@Test
	public void startSetsUpImagesAndACrashHandlerThatRestartsAtWelcome() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertTrue(ImageLoader.getInstance().isInited());
		assertSame(app.crashHandler, Thread.getDefaultUncaughtExceptionHandler());
		assertEquals(WelcomeActivity.class.getName(),
				shadowOf(app.restartIntent).getSavedIntent().getComponent().getClassName());
	}
}
