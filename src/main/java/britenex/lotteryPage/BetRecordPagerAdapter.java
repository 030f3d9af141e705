package britenex.lotteryPage;

import java.util.TimerTask;

/** Once the ended issue is drawn: loads the new draw and miss data for the 11-choose-5 picker. */
class BetRecordPagerAdapter extends TimerTask {

	private final Lot_11x5_mainActivity page;

	BetRecordPagerAdapter(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				page.drawTask = null;
				new InfoLoadTask(page).execute("");
				new LotteryDataTask(page).execute("");
			}
		});
	}
}
