/*
 * Fetches the last draw and the current issue in the background, then shows the draw's dice and
 * starts a new countdown. loadCurrIssue reports only success, so onPostExecute reads the issue
 * from K3_main_NewPage.issueCache.
 */
package britenex.lotteryPage;

import android.os.AsyncTask;
import android.view.View;

import britenex.Model.AppCall;
import britenex.Model.CurrIssue;
import britenex.Model.LastIssue;
import britenex.service.LotteryService;

/**
 * Loads the quick-3 issue on sale and the last draw; then shows them and starts the countdown to the
 * sale end.
 */
class IssueLoadTask extends AsyncTask<Integer, Void, Boolean> {

	private final K3_main_NewPage page;
	private LastIssue last;

	IssueLoadTask(K3_main_NewPage page) {
		this.page = page;
	}

	@Override
	protected Boolean doInBackground(Integer... ids) {
		try {
			AppCall call = LotteryService.getLastIssue(ids[0]);
			if (call != null && "".equals(call.Error)) {
				last = LastIssue.getIssue(call.Result);
			}
			return page.loadCurrIssue();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean loaded) {
		// The last draw is shown whatever the issue result, so a failed issue load can still show
		// the dice.
		if (last != null && last.getOpenNumber() != null) {
			page.lastIssue = last;
			page.upResultText.setText("第" + last.getName() + "期开奖");
			String[] dice = last.getOpenNumber().split(",");
			View[] views = { page.winNum1, page.winNum2, page.winNum3 };
			for (int i = 0; i < views.length && i < dice.length; i++) {
				// Each face is trimmed before its drawable is looked up, so "1, 2, 3" maps the
				// same as "1,2,3".
				views[i].setBackgroundResource(K3_main_NewPage.diceDrawableOf(page, dice[i].trim()));
			}
			page.waitOpenLayout.setVisibility(View.GONE);
			page.openNumLayout.setVisibility(View.VISIBLE);
		}
		if (!loaded) {
			page.timeText.setText("获取失败");
			return;
		}
		page.currIssue = (CurrIssue) K3_main_NewPage.issueCache.get(K3_main_NewPage.lotteryId);
		page.issueText.setText("距" + page.currIssue.Name + "期截止");
		page.computeTimeLeft();
		page.timeText.setText(page.formatCountdown());
		// Cancelling the old timer first keeps a single countdown; the new task first fires after
		// one second, then every second.
		if (page.timer != null) {
			page.timer.cancel();
		}
		page.timer = new CountdownTimer();
		page.countDownTask = new CountdownTask(page.handler);
		page.timer.schedule(page.countDownTask, 1000, 1000);
	}
}
