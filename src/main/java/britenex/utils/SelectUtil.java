package britenex.utils;

import britenex.odds.OddsUtil;

import java.util.List;
import java.util.Map;

/**
 * Odds of a basketball match's picks (maps with play, name and sp). 胜负 (7301) and 让分胜负
 * (7302) hit together or not by the point difference; 大小分 (7304) hits on its own.
 */
public class SelectUtil {

	/** The lowest odds among the picks. */
	public static double getMinSp(List items) {
		return OddsUtil.getMinOdds(items);
	}

	/** The highest odds the match pays: the best point difference plus the best 大小分 pick. */
	public static double getMaxSp(List items, String vs) {
		double handicap = Double.parseDouble(vs.replace("+", ""));
		double best = 0;
		for (int d = -60; d <= 60; d++) {
			if (d == 0) {
				continue;
			}
			double sum = 0;
			for (Object o : items) {
				Map item = (Map) o;
				String play = String.valueOf(item.get("play"));
				if (!"7301".equals(play) && !"7302".equals(play)) {
					continue;
				}
				int index = Integer.parseInt(item.get("index").toString());
				boolean homeWins = "7302".equals(play) ? d + handicap > 0 : d > 0;
				if (("7301".equals(play) || "7302".equals(play)) && (index == 1) == homeWins) {
					sum += Double.parseDouble(item.get("sp").toString());
				}
			}
			best = Math.max(best, sum);
		}
		double other = 0;
		for (Object o : items) {
			Map item = (Map) o;
			String play = String.valueOf(item.get("play"));
			if (!"7301".equals(play) && !"7302".equals(play)) {
				other = Math.max(other, Double.parseDouble(item.get("sp").toString()));
			}
		}
		return best + other;
	}
}
