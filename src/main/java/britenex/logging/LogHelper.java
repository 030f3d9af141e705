package britenex.logging;

import android.util.Log;

/**
 * Debug log lines of the member screens.
 */
public class LogHelper {

	public static void log(String tag, String message) {
		Log.d(tag, message);
	}
}
