package britenex.odds;

import java.util.List;
import java.util.Map;

/**
 * Highest and lowest odds (sp) among a Beijing single-match game's picks; 0 with none.
 */
public class OddsUtil {

	public static double getMaxOdds(List items) {
		double max = 0;
		for (Object o : items) {
			max = Math.max(max, Double.parseDouble(((Map) o).get("sp").toString()));
		}
		return max;
	}

	public static double getMinOdds(List items) {
		double min = 0;
		for (Object o : items) {
			double sp = Double.parseDouble(((Map) o).get("sp").toString());
			min = min == 0 || sp < min ? sp : min;
		}
		return min;
	}
}
