package britenex.znzh;

import android.os.AsyncTask;

import britenex.Model.CurrIssue;

/** Asks whether the issue is still on sale and shows it (or that the sale has ended). */
class IssueStateTask extends AsyncTask<Integer, Void, CurrIssue> {

	private final ZnzhActivity activity;

	IssueStateTask(ZnzhActivity activity) {
		this.activity = activity;
	}

	@Override
	protected CurrIssue doInBackground(Integer... params) {
		return CurrIssue.getCurrIssue(LoadIssueTask.METHOD, activity.id);
	}

	@Override
	protected void onPostExecute(CurrIssue issue) {
		if ("".equals(issue.Error) && "YES".equals(issue.IsInSale)) {
			activity.currIssue = issue;
			activity.issueText.setText("距" + issue.Name + "期截止:");
		} else {
			activity.issueText.setText("本期已截止");
		}
	}
}
