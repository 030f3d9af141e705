package britenex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the CPS channel the app was built for: the manifest's meta-data CPS_CHANNEL, or the given
 * default when the manifest names none.
 */
public class CpsLoader {

	public static final String META_KEY = "CPS_CHANNEL";

	public static String load(Context context, String defaultChannel) throws PackageManager.NameNotFoundException {
		ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
				PackageManager.GET_META_DATA);
		if (info.metaData == null || info.metaData.get(META_KEY) == null) {
			return defaultChannel;
		}
		return String.valueOf(info.metaData.get(META_KEY));
	}
}
