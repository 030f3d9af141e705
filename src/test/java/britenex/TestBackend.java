package britenex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import britenex.net.ImageLoaderUtil;

import java.util.function.BooleanSupplier;

import lotterybackend.LotteryBackend;

/**
 * Starts a fresh backend stand-in on a free local port for each test and points the app at it.
 */
public class TestBackend {

	public static LotteryBackend start() throws Exception {
		LotteryBackend backend = LotteryBackend.start(0);
		System.setProperty(ImageLoaderUtil.BACKEND_PROPERTY, backend.url());
		// a fresh app: no screen of an earlier test is listed as open
		britenex.myClass.MyApplication.activities.clear();
		return backend;
	}

	/** Runs the main looper until the condition holds (background calls to the backend are real). */
	public static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (!condition.getAsBoolean()) {
			throw new AssertionError("condition not reached");
		}
	}
}
