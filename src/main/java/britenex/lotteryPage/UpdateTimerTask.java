package britenex.lotteryPage;

import java.util.TimerTask;

/** A 200 ms tick of the 12-choose-5 picker's countdown timer, handed to its UI handler. */
class UpdateTimerTask extends TimerTask {

	private final Sex5_mian page;

	UpdateTimerTask(Sex5_mian page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.uiHandler.sendEmptyMessage(0);
	}
}
