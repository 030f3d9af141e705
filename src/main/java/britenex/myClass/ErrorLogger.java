package britenex.myClass;

import android.util.Log;

/**
 * Writes a caught error to the log under the caller's area tag.
 */
public class ErrorLogger {

	public void log(String area, String message) {
		Log.e(area, String.valueOf(message));
	}

	/** The same as {@link #log}; some screens call it by this name. */
	public void writeLog(String area, String message) {
		log(area, message);
	}
}
