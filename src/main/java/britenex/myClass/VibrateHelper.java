package britenex.myClass;

import android.content.Context;
import android.os.Vibrator;

/** A short vibration as feedback for a tap or a shake. */
public class VibrateHelper {

	/** Vibrates for the given milliseconds after the given delay. */
	public static void vibrate(Context context, int delay, long millis) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) {
			vibrator.vibrate(new long[] { delay, millis }, -1);
		}
	}
}
