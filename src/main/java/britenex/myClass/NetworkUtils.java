package britenex.myClass;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.provider.Settings;
import android.widget.Toast;

public class NetworkUtils {

	/**
	 * True when the device has a connected network. The handler is the screen's, kept for the
	 * callers that pass it.
	 */
	public static boolean isNetworkAvailable(Context context, Handler handler) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** True when the device has a connected network. */
	public static boolean isNetworkAvailable(Context context) {
		return isNetworkAvailable(context, null);
	}

	/** The same check, under the name the 11-choose-5 slip calls. */
	public static boolean isConnected(Context context) {
		return isNetworkAvailable(context, null);
	}

	/** Tells the user that there is no network. */
	public static void showNetworkError(Context context) {
		Toast.makeText(context, "网络连接不可用，请检查网络设置", Toast.LENGTH_SHORT).show();
	}

	public static void openNetworkSettings(Context context) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** The same notice as showNetworkError, under the name the draw-notice screens call. */
	public static void showNetworkUnavailable(Context context) {
		showNetworkError(context);
	}

	/** The same as openNetworkSettings, under the name the draw history calls. */
	public static void showNetworkSettings(Context context) {
		openNetworkSettings(context);
	}

	public static boolean checkNetwork(Context context) {
		return isNetworkAvailable(context, null);
	}

	public static void notifyNoNetwork(Context context) {
		showNetworkError(context);
	}

	public static void showNoNetworkDialog(Context context) {
		showNetworkSettings(context);
	}
}
