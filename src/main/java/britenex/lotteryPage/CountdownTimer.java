package britenex.lotteryPage;

import java.util.Timer;

/** The timer that ticks a screen's countdown to the sale end once a second. */
class CountdownTimer extends Timer {

	CountdownTimer() {
		super(true);
	}
}
