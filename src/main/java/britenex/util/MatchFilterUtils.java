package britenex.util;

import britenex.Model.Match_filter;
import britenex.Model.Matchs;
import britenex.Model.jczq_expandlistchildobj;

import java.util.ArrayList;
import java.util.List;

/**
 * League filters of the match lists: one Match_filter per league with its number of matches,
 * all chosen at first; and the matches whose league is chosen.
 */
public class MatchFilterUtils {

	/** Filters of the Beijing single-match rows. */
	public static List buildFilters(List matches) {
		List<String> leagues = new ArrayList<String>();
		for (Object match : matches) {
			leagues.add(((jczq_expandlistchildobj) match).getGame());
		}
		return count(leagues);
	}

	/** Filters of the football single-match records. */
	public static List buildSingleFilters(List matches) {
		List<String> leagues = new ArrayList<String>();
		for (Object match : matches) {
			leagues.add(((Matchs) match).getGameName());
		}
		return count(leagues);
	}

	static List count(List<String> leagues) {
		List<Match_filter> filters = new ArrayList<Match_filter>();
		for (String league : leagues) {
			Match_filter found = null;
			for (Match_filter filter : filters) {
				found = filter.getGameName().equals(league) ? filter : found;
			}
			if (found == null) {
				found = new Match_filter();
				found.setGameName(league);
				found.setSelector(true);
				filters.add(found);
			}
			found.setGameCount(found.getGameCount() + 1);
		}
		return filters;
	}

	/** Whether a league is chosen among the filters. */
	public static boolean isChosen(List filters, String league) {
		for (Object filter : filters) {
			if (((Match_filter) filter).getGameName().equals(league)) {
				return ((Match_filter) filter).isSelector();
			}
		}
		return false;
	}
}
