package britenex.lotteryPage;

/** The 11-choose-5 slip's multiple box: the totals follow each change, as for the issues box. */
class MultiTextWatcher2 extends IssueTextWatcher2 {

	MultiTextWatcher2(Lot_11x5_listNumber slip) {
		super(slip);
	}
}
