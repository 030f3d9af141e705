package britenex.lotteryPage;

import java.util.Comparator;

/** Orders picked numbers (strings such as "3" or "11") by value. */
class BallComparator implements Comparator<Object> {

	BallComparator(Lot_11x5_mainActivity page) {
	}

	@Override
	public int compare(Object a, Object b) {
		return Integer.parseInt(a.toString()) - Integer.parseInt(b.toString());
	}
}
