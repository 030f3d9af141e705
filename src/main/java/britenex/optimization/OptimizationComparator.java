package britenex.optimization;

import britenex.Model.Optimization;

import java.util.Comparator;

/**
 * Display order of the optimizer's tickets: by pass type, then by the games and picks, so the
 * tickets of one combination stand together.
 */
public class OptimizationComparator implements Comparator<Optimization> {

	public OptimizationComparator(Prize_Optimization activity) {
	}

	@Override
	public int compare(Optimization a, Optimization b) {
		int byPlays = a.getPlays().compareTo(b.getPlays());
		if (byPlays != 0) {
			return byPlays;
		}
		int byGames = a.getIssueStr().compareTo(b.getIssueStr());
		return byGames != 0 ? byGames : a.getTeamSelect().compareTo(b.getTeamSelect());
	}
}
