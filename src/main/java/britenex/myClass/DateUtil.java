package britenex.myClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Date helpers of the countdowns and caches. The countdowns subtract two times field by field; a
 * negative day field borrows the days of the month, a negative hour field borrows a day. The
 * several names of each borrow are the names the screens call it by.
 */
public class DateUtil {

	/** days + the number of days of the month (1-12) of the year (counted from 1900, as Date.getYear()). */
	public static int adjustDays(int days, int month, int year) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year + 1900, month - 1, 1);
		return days + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/** hours + 24: the hour field borrows one day. */
	public static int adjustHours(int hours, int days) {
		return hours + 24;
	}

	public static int adjustDay(int days, int month, int year) {
		return adjustDays(days, month, year);
	}

	public static int borrowDays(int days, int month, int year) {
		return adjustDays(days, month, year);
	}

	public static int fixDay(int days, int month, int year) {
		return adjustDays(days, month, year);
	}

	public static int fixDays(int days, int month, int year) {
		return adjustDays(days, month, year);
	}

	public static int normalizeDays(int days, int month, int year) {
		return adjustDays(days, month, year);
	}

	public static int adjustNegativeDays(int days, int month, int year) {
		return adjustDays(days, month, year);
	}

	public static int adjustHour(int hours, int days) {
		return adjustHours(hours, days);
	}

	public static int borrowHours(int hours, int days) {
		return adjustHours(hours, days);
	}

	public static int fixHour(int hours, int days) {
		return adjustHours(hours, days);
	}

	public static int fixHours(int hours, int days) {
		return adjustHours(hours, days);
	}

	public static int normalizeHours(int hours, int days) {
		return adjustHours(hours, days);
	}

	public static int adjustNegativeHours(int hours, int days) {
		return adjustHours(hours, days);
	}

	/** True when the time ("yyyy-MM-dd HH:mm:ss") lies less than the given minutes before now. */
	public static boolean isWithinMinutes(String time, int minutes) {
		Date date = parse(time);
		return date != null && System.currentTimeMillis() - date.getTime() < minutes * 60000L;
	}

	public static boolean isWithinHours(String time, int hours) {
		return isWithinMinutes(time, hours * 60);
	}

	/** Index of the match (a Map) with the earliest StopSellTime. */
	public static int earliestIndex(List matches) {
		int index = 0;
		String earliest = null;
		for (int i = 0; i < matches.size(); i++) {
			Object time = ((Map) matches.get(i)).get("StopSellTime");
			String text = time == null ? null : time.toString().replace('/', '-');
			if (text != null && (earliest == null || text.compareTo(earliest) < 0)) {
				earliest = text;
				index = i;
			}
		}
		return index;
	}

	public static int getEarliestIndex(List matches) {
		return earliestIndex(matches);
	}

	public static int getNearestIndex(List matches) {
		return earliestIndex(matches);
	}

	public static int calcDays(List matches) {
		return earliestIndex(matches);
	}

	static Date parse(String time) {
		if (time == null) {
			return null;
		}
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time.replace('/', '-'));
		} catch (ParseException e) {
			return null;
		}
	}
}
