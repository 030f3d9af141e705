package britenex.lotteryPage;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/**
 * Loads the issue on sale for the 12-choose-5 picker (浙江快乐彩, lottery 88); then shows it and
 * starts the countdown to its sale end.
 */
class LoadIssueTask2 extends AsyncTask<Integer, Void, CurrIssue> {

	static final int LOTTERY_ID = 88;
	static final String CHART_CODE = "kl12zj";

	private final Sex5_mian page;

	LoadIssueTask2(Sex5_mian page) {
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
		page.currentIssue = issue;
		page.nextIssueView.setText(issue.Name + "期截止");
		page.computeCountdown();
		page.issueTimeView.setText(page.formatCountdown());
		page.startTimer();
	}
}
