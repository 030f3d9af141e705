package britenex.bet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Bet counter and prize range of the sports parlays ("k串1" pass types over picked games, with
 * bankers (胆) that every bet holds). The slips call it under several method names.
 */
public class BetCalculator2 {

	/** The game counts of the pass types: 单关 is 1, "3串1" is 3. */
	public static List<Integer> getPassCounts(List plays) {
		List<Integer> counts = new ArrayList<Integer>();
		for (Object play : plays) {
			String name = play.toString();
			counts.add("单关".equals(name) ? 1 : Integer.parseInt(name.substring(0, name.indexOf('串'))));
		}
		return counts;
	}

	/**
	 * Bets of the pass types: for k games, every set of k games that holds all bankers, each
	 * giving the product of its games' pick counts.
	 */
	public int countBets(List plays, List normalCounts, List bileCounts) {
		double total = 0;
		for (int k : getPassCounts(plays)) {
			total += product(bileCounts) * symmetric(normalCounts, k - bileCounts.size());
		}
		return (int) Math.round(total);
	}

	/** The prize (per unit) when every game hits with the given odds, bankers in each bet. */
	public double maxBonus(List dragMax, List singleMax, List plays) {
		double total = 0;
		for (int k : getPassCounts(plays)) {
			total += product(dragMax) * symmetric(singleMax, k - dragMax.size());
		}
		return total;
	}

	/**
	 * The smallest prize (per unit) that still wins: the fewest games of the smallest pass type
	 * hit, the forced games (dragMin) among them and the rest the lowest odds of singleMin.
	 */
	public double minBonus(List dragMin, List singleMin, List plays) {
		List<Integer> counts = getPassCounts(plays);
		if (counts.isEmpty()) {
			return 0;
		}
		int k = Collections.min(counts);
		List<Double> forced = sorted(dragMin);
		List<Double> rest = sorted(singleMin);
		double prize = 1;
		for (int i = 0; i < Math.min(k, forced.size()); i++) {
			prize *= forced.get(i);
		}
		int need = k - forced.size();
		if (need > rest.size()) {
			return 0;
		}
		for (int i = 0; i < need; i++) {
			prize *= rest.get(i);
		}
		return prize;
	}

	public double calcBonus(List dtOdds, List normalOdds, List plays) {
		return maxBonus(dtOdds, normalOdds, plays);
	}

	public double getMaxBonus(List biles, List normals, List plays) {
		return maxBonus(biles, normals, plays);
	}

	/** mins: the bankers' lowest odds; all: the lowest odds of every game, bankers included. */
	public double getMinBonus(List mins, List all, List plays) {
		List<Object> others = new ArrayList<Object>(all);
		for (Object banker : mins) {
			others.remove(banker);
		}
		return minBonus(mins, others, plays);
	}

	static double product(List values) {
		double p = 1;
		for (Object v : values) {
			p *= ((Number) v).doubleValue();
		}
		return p;
	}

	/** The sum over every set of k values of their product; 0 when k is out of range. */
	static double symmetric(List values, int k) {
		if (k < 0 || k > values.size()) {
			return 0;
		}
		double[] e = new double[k + 1];
		e[0] = 1;
		for (Object v : values) {
			double x = ((Number) v).doubleValue();
			for (int j = k; j >= 1; j--) {
				e[j] += e[j - 1] * x;
			}
		}
		return e[k];
	}

	static List<Double> sorted(List values) {
		List<Double> list = new ArrayList<Double>();
		for (Object v : values) {
			list.add(((Number) v).doubleValue());
		}
		Collections.sort(list);
		return list;
	}
}
