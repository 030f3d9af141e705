package britenex.helper;

import java.util.List;
import java.util.Map;

/**
 * Odds of a football match's picks (maps with play, name and sp). Picks of 胜平负 (7206) and
 * 让球胜平负 (7201) hit together or not by the goal difference, so their range is taken over
 * every difference; picks of other plays count by their own highest or lowest odds.
 */
public class SelectUtil {

	static final String[] SPF = { "胜", "平", "负" };
	static final String[] RQSPF = { "让胜", "让平", "让负" };

	/** The odds that hit at goal difference d (home minus away) with the handicap. */
	static double hitAt(List items, int d, int loseball) {
		double sum = 0;
		for (Object o : items) {
			Map item = (Map) o;
			String name = String.valueOf(item.get("name"));
			int outcome = indexOf(SPF, name) >= 0 ? indexOf(SPF, name) : indexOf(RQSPF, name);
			int diff = indexOf(SPF, name) >= 0 ? d : d + loseball;
			if (outcome >= 0 && outcome == (diff > 0 ? 0 : diff == 0 ? 1 : 2)) {
				sum += Double.parseDouble(item.get("sp").toString());
			}
		}
		return sum;
	}

	static int indexOf(String[] names, String name) {
		for (int i = 0; i < names.length; i++) {
			if (names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}

	static boolean isResultPick(Map item) {
		String name = String.valueOf(item.get("name"));
		return indexOf(SPF, name) >= 0 || indexOf(RQSPF, name) >= 0;
	}

	static int loseball(String text) {
		return text == null || text.isEmpty() ? 0 : (int) Double.parseDouble(text.replace("+", ""));
	}

	/** All three results of one play are picked, so the match cannot lose. */
	public static boolean isAllPlaysSelected(List items) {
		int spf = 0;
		int rqspf = 0;
		for (Object o : items) {
			String name = String.valueOf(((Map) o).get("name"));
			spf += indexOf(SPF, name) >= 0 ? 1 : 0;
			rqspf += indexOf(RQSPF, name) >= 0 ? 1 : 0;
		}
		return spf == 3 || rqspf == 3;
	}

	/** The lowest odds this match pays when it hits. */
	public static double getMinSp(List items, String loseballText) {
		int loseball = loseball(loseballText);
		double min = 0;
		for (int d = -12; d <= 12; d++) {
			double hit = hitAt(items, d, loseball);
			min = hit > 0 && (min == 0 || hit < min) ? hit : min;
		}
		for (Object o : items) {
			Map item = (Map) o;
			double sp = Double.parseDouble(item.get("sp").toString());
			if (!isResultPick(item) && (min == 0 || sp < min)) {
				min = sp;
			}
		}
		return min;
	}

	/** The highest odds this match pays: the best goal difference, plus the best other pick. */
	public static double getMaxSp(List items, String loseballText) {
		int loseball = loseball(loseballText);
		double max = 0;
		for (int d = -12; d <= 12; d++) {
			max = Math.max(max, hitAt(items, d, loseball));
		}
		double other = 0;
		for (Object o : items) {
			Map item = (Map) o;
			if (!isResultPick(item)) {
				other = Math.max(other, Double.parseDouble(item.get("sp").toString()));
			}
		}
		return max + other;
	}
}
