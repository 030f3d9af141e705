package britenex.lotteryPage;

/** The slip's multiple box: the totals follow each change, as for the issues box. */
class MultiTextWatcher extends IssueTextWatcher {

	MultiTextWatcher(K3_newPageListNumber slip) {
		super(slip);
	}
}
