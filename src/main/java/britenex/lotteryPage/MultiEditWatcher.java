package britenex.lotteryPage;

/** The 12-choose-5 slip's multiple box: the totals follow each change, as for the issues box. */
class MultiEditWatcher extends IssueEditWatcher {

	MultiEditWatcher(Sex5_listNum slip) {
		super(slip);
	}
}
