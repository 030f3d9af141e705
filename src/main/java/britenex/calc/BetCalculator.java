package britenex.calc;

/**
 * Bet counts of the quick-3 (dice) plays.
 */
public class BetCalculator {

	static long choose(int n, int k) {
		if (k < 0 || n < k) {
			return 0;
		}
		long result = 1;
		for (int i = 0; i < k; i++) {
			result = result * (n - i) / (i + 1);
		}
		return result;
	}

	/** One bet per pick: sums, triples, pairs... */
	public long countSingle(int n) {
		return n;
	}

	/** Two different faces: every pair of the picked faces. */
	public long countTwoDiff(int n) {
		return choose(n, 2);
	}

	/** Three different faces: every triple of the picked faces. */
	public long countThreeDiff(int n) {
		return choose(n, 3);
	}

	/** Two same, single pick: each picked pair with each picked single face. */
	public long countTwoSameSingle(int pairs, int singles) {
		return (long) pairs * singles;
	}

	/** Dan-tuo two different: one dan with each tuo. */
	public long countDanTuoTwoDiff(int dan, int tuo) {
		return dan >= 1 && dan < 2 ? choose(tuo, 2 - dan) : 0;
	}

	/** Dan-tuo three different: one or two dans, the rest from the tuos. */
	public long countDanTuoThreeDiff(int dan, int tuo) {
		return dan >= 1 && dan < 3 ? choose(tuo, 3 - dan) : 0;
	}

	/** Miss-grid picks: one bet each. */
	public long countYl(int n) {
		return n;
	}
}
