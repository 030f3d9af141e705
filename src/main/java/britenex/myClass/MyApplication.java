/*
 * Sets up process-wide services when the app starts and keeps shared state in static fields that
 * other screens read and write. onCreate configures the image loader and creates the Volley
 * request queue. It then installs the crash handler as the default uncaught-exception handler,
 * stores itself in instance, and registers lifecycle callbacks. Screens join the shared activity
 * list through addActivity and leave it when destroyed. finishAll finishes each listed screen and
 * then exits the process.
 */
package britenex.myClass;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import britenex.Model.SystemSetting;
import britenex.Model.User;
import britenex.tc.R;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

	public static MyApplication instance;

	/**
	 * Returns the running application, stored at its start; before that, one made with new.
	 */
	public static MyApplication getInstance() {
		if (instance == null)
			instance = new MyApplication();
		return instance;
	}

	/**
	 * Raw list of registered screens. addActivity adds to it and the destroyed callback removes
	 * from it.
	 */
	public static List activities = new LinkedList();

	@SuppressWarnings("unchecked")
	public void addActivity(Activity activity) {
		// The contains check keeps each screen in the list once, so finishAll calls finish on it
		// only once.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void finishAll() {
		// finish only schedules destruction, so the removal callback does not change the list
		// while this loop runs.
		for (Object activity : activities) {
			((Activity) activity).finish();

		}
		System.exit(0);
	}

	public static User currentUser = new User();

	public static User userInfo = new User();

	public static boolean loginFlag = false;

	public static RequestQueue sdkClient = null;

	public static SystemSetting systemSetting = new SystemSetting();

	public static boolean debugFlag = false;

	/**
	 * Built with this at field initialisation, but it takes effect only when onCreate installs it
	 * as the default handler.
	 */
	public Thread.UncaughtExceptionHandler crashHandler = new CrashHandler(this);

	PendingIntent restartIntent;

	@Override
	public void onCreate() {
		super.onCreate();

		// 初始化UIL Config
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.empty_photo).showImageForEmptyUri(R.drawable.empty_photo).resetViewBeforeLoading(false).cacheInMemory(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();

		// Three loader threads, an 8 MiB memory cache (8 * 1024 * 1024 = 8388608 bytes) backed by
		// weak references, and at most 50 files on disk.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).threadPoolSize(3).defaultDisplayImageOptions(options)
				.memoryCache(new WeakMemoryCache()).memoryCacheSize(8 * 1024 * 1024).diskCacheFileCount(50).denyCacheImageMultipleSizesInMemory().build();

		ImageLoader.getInstance().init(config);

		sdkClient = Volley.newRequestQueue(this);
		Thread.setDefaultUncaughtExceptionHandler(crashHandler);
		// Assigned only after the queue and handler exist. Until then, getInstance falls back to
		// building an instance with new.
		instance = this;
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityDestroyed(Activity activity) {
				// A closed screen leaves the list, so the list holds no destroyed screen.
				activities.remove(activity);
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			}
		});

		//意外重启
		Intent intent = new Intent();
		intent.setClassName("britenex.tc","britenex.android.WelcomeActivity");
		// FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0, so each
		// start builds a fresh intent for the welcome screen.
		restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

}
