package britenex.lotteryPage;

import java.util.TimerTask;

/** A 200 ms tick of the 11-choose-5 picker's countdown timer, handed to its message handler. */
class CountdownTaskImpl extends TimerTask {

	private final Lot_11x5_mainActivity page;

	CountdownTaskImpl(Lot_11x5_mainActivity page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.messageHandler.sendEmptyMessage(0);
	}
}
