package britenex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Date helpers: query ranges, cache age and match-day issue names. */
public class DateUtils2 {

	private static final String[] WEEK_DAYS = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	/**
	 * The first day of a date-menu range as yyyy-MM-dd: 0 today, 1 the last week, 2 the last
	 * month, 3 the last three months.
	 */
	public static String getDateByIndex(int index) {
		Calendar calendar = Calendar.getInstance();
		switch (index) {
		case 1:
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			break;
		case 2:
			calendar.add(Calendar.MONTH, -1);
			break;
		case 3:
			calendar.add(Calendar.MONTH, -3);
			break;
		default:
			break;
		}
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
	}

	/** True when data stored at insertTime (milliseconds) is older than the given minutes. */
	public static boolean isExpired(long insertTime, int minutes) {
		return System.currentTimeMillis() - insertTime > minutes * 60 * 1000L;
	}

	/** A match-day issue such as "20261216" as its week day "周三"; other issue names stay. */
	public static String formatIssue(String issueName) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
			format.setLenient(false);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(format.parse(issueName));
			return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (ParseException e) {
			return issueName;
		}
	}
}
