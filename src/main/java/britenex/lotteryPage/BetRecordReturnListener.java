package britenex.lotteryPage;

import java.util.TimerTask;

/** After an issue's sale has ended: loads the next issue for the 11-choose-5 picker. */
class BetRecordReturnListener extends TimerTask {

	private final Lot_11x5_mainActivity page;

	BetRecordReturnListener(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				page.issueRefreshTask = null;
				new BetRecordTitleListener(page).execute(Lot_11x5_mainActivity.lotId);
			}
		});
	}
}
