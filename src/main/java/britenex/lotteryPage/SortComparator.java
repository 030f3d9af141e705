package britenex.lotteryPage;

/** Orders the 12-choose-5 picker's picked numbers by value. */
class SortComparator extends BallComparator {

	SortComparator(Sex5_mian page) {
		super(null);
	}
}
