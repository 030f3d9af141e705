package britenex.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * How long ago a post or reply was written ("yyyy-MM-dd HH:mm:ss"), as the community shows it.
 */
public class DateUtils {

	public static String formatTime(String dateTime) {
		if (dateTime == null) {
			return "";
		}
		try {
			Date then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dateTime);
			long minutes = (System.currentTimeMillis() - then.getTime()) / 60000;
			if (minutes < 1) {
				return "刚刚";
			}
			if (minutes < 60) {
				return minutes + "分钟前";
			}
			if (minutes < 24 * 60) {
				return minutes / 60 + "小时前";
			}
			return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(then);
		} catch (Exception e) {
			return dateTime;
		}
	}
}
