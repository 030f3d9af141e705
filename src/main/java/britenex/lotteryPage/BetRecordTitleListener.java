package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/**
 * Loads the issue on sale for the 11-choose-5 picker; then shows it and starts the countdown to its
 * sale end.
 */
class BetRecordTitleListener extends AsyncTask<Integer, Void, CurrIssue> {

	private final Lot_11x5_mainActivity page;

	BetRecordTitleListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	protected CurrIssue doInBackground(Integer... ids) {
		return CurrIssue.getCurrIssue(LoadIssueTask.METHOD, ids[0]);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		if (!"".equals(issue.Error)) {
			page.issueTimeView.setText("获取失败");
			return;
		}
		page.currIssue = issue;
		page.isSaleOpen = "YES".equals(issue.IsInSale);
		page.nextIssueView.setText(issue.Name + "期截止");
		page.computeCountdown();
		page.issueTimeView.setText(page.formatCountdown());
		page.startCountdown();
	}
}
