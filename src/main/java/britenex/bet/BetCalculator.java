package britenex.bet;

import java.util.List;

/**
 * Bet counts of the 11-choose-5 and 12-choose-5 plays; the last count is kept, and the amount is 2
 * yuan a bet. The 12-choose-5 picker calls the same counts by shorter names.
 */
public class BetCalculator {

	private long bets;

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

	private long keep(long count) {
		bets = count;
		return count;
	}

	/** Any k of the draw: with dans, each tuo set that fills the dans up to k. */
	long countAny(int k, int n, int dan) {
		return keep(dan >= k ? 0 : choose(n, k - dan));
	}

	public long countFrontOne(int n) {
		return keep(n);
	}

	public long countAnyTwo(int n, int dan) {
		return countAny(2, n, dan);
	}

	public long countAnyThree(int n, int dan) {
		return countAny(3, n, dan);
	}

	public long countAnyFour(int n, int dan) {
		return countAny(4, n, dan);
	}

	public long countAnyFive(int n, int dan) {
		return countAny(5, n, dan);
	}

	public long countAnySix(int n, int dan) {
		return countAny(6, n, dan);
	}

	public long countAnySeven(int n, int dan) {
		return countAny(7, n, dan);
	}

	public long countAnyEight(int n, int dan) {
		return countAny(8, n, dan);
	}

	/** Front three in order: one number for each place, all different. */
	public long countFrontThreeDirect(List first, List second, List third) {
		long count = 0;
		for (Object a : first) {
			for (Object b : second) {
				for (Object c : third) {
					if (!a.equals(b) && !a.equals(c) && !b.equals(c)) {
						count++;
					}
				}
			}
		}
		return keep(count);
	}

	public long countFrontThreeGroup(int n, int dan) {
		return countAny(3, n, dan);
	}

	/** Front two in order: one number for each place, different. */
	public long countFrontTwoDirect(List first, List second) {
		long count = 0;
		for (Object a : first) {
			for (Object b : second) {
				if (!a.equals(b)) {
					count++;
				}
			}
		}
		return keep(count);
	}

	public long countFrontTwoGroup(int n, int dan) {
		return countAny(2, n, dan);
	}

	/** 2 yuan for each bet of the last count. */
	public long getAmount() {
		return bets * 2;
	}

	public long countAny2(int n, int dan) {
		return countAnyTwo(n, dan);
	}

	public long countAny3(int n, int dan) {
		return countAnyThree(n, dan);
	}

	public long countAny4(int n, int dan) {
		return countAnyFour(n, dan);
	}

	public long countAny5(int n, int dan) {
		return countAnyFive(n, dan);
	}

	public long countAny6(int n, int dan) {
		return countAnySix(n, dan);
	}

	public long countAny7(int n, int dan) {
		return countAnySeven(n, dan);
	}

	public long countAny8(int n, int dan) {
		return countAnyEight(n, dan);
	}

	public long countDirect3(List first, List second, List third) {
		return countFrontThreeDirect(first, second, third);
	}

	public long countGroup3(int n, int dan) {
		return countFrontThreeGroup(n, dan);
	}

	public long countDirect2(List first, List second) {
		return countFrontTwoDirect(first, second);
	}

	public long countGroup2(int n, int dan) {
		return countFrontTwoGroup(n, dan);
	}

	public long getMoney() {
		return getAmount();
	}
}
