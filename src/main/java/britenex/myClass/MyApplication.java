package britenex.myClass;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import britenex.Model.SystemSetting;
import britenex.Model.User;
import britenex.tc.R;

import com.b.a.b.d_2;
import com.b.a.b.f_2;

import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

	public static MyApplication instance;

	/**
	 * Returns the stored instance, creating one with new on the first call if none is stored yet.
	 */
	public static MyApplication getInstance() {
		if (instance == null)
			instance = new MyApplication();
		return instance;
	}

	public static List activities = new LinkedList();

	@SuppressWarnings("unchecked")
	public void addActivity(Activity activity) {
		// Keeps each activity in the list at most once, so finishAll finishes each one a single
		// time.
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void finishAll() {
		for (Object activity : activities) {
			((Activity) activity).finish();

		}
		// Ends the whole process after the listed activities are finished. Activities that were
		// never added are not finished, but they go away with the process.
		System.exit(0);
	}

	public static User currentUser = new User();

	public static boolean loginFlag = false;

	public static com.a.a.q sdkClient = null;

	public static SystemSetting systemSetting = new SystemSetting();

	public static boolean debugFlag = false;

	public Thread.UncaughtExceptionHandler crashHandler = new CrashHandler(this);

	PendingIntent restartIntent;

	@Override
	public void onCreate() {
		super.onCreate();

		// 初始化UIL Config
		d_2 options = new f_2().a(R.drawable.empty_photo).b(R.drawable.empty_photo).a(false).b(true)
				.a(com.b.a.b.a.g.EXACTLY).a();

		com.b.a.b.h config = new com.b.a.b.j(getApplicationContext()).a(3).a(options)
				.a(new com.b.a.a.b.a.c()).b(8 * 1024 * 1024).c(50).a().b();

		com.b.a.b.g.a().a(config);

		sdkClient = com.a.a.a.m.a(this);
		getInstance();

		//意外重启
		Intent intent = new Intent();
		intent.setClassName("britenex.tc","britenex.tc.britenex.android.WelcomeActivity");
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same request code 0 and
		// intent, so restartIntent is always the newly made one.
		restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
	}

}
