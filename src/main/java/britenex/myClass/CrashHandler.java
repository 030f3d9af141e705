package britenex.myClass;

import android.app.AlarmManager;
import android.content.Context;

/**
 * After an uncaught exception, schedules the application's restart intent (the welcome screen)
 * and closes the activities and the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private final MyApplication application;

	public CrashHandler(MyApplication application) {
		this.application = application;
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ex.printStackTrace();
		AlarmManager alarms = (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
		alarms.set(AlarmManager.RTC, System.currentTimeMillis() + 1000, application.restartIntent);
		application.finishAll();
	}
}
