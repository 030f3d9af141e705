package britenex.lotteryPage;

/**
 * 任选九场 (lottery 75): the 足彩胜负 screen where any 9 of the 14 matches make a bet. With more
 * than 9 matches picked, every set of 9 of them is one bet per combination of their picks.
 */
public class rx9c_main extends zcsf_main {

	@Override
	int lotteryId() {
		return 75;
	}

	@Override
	String lotteryName() {
		return "任选九场";
	}

	@Override
	int gamesNeeded() {
		return 9;
	}

	@Override
	long countBets() {
		// ways[k]: the bets of k matches chosen among those seen so far.
		long[] ways = new long[10];
		ways[0] = 1;
		for (boolean[] pick : picks) {
			int n = pickCount(pick);
			for (int k = 9; k >= 1 && n > 0; k--) {
				ways[k] += ways[k - 1] * n;
			}
		}
		return ways[9];
	}
}
