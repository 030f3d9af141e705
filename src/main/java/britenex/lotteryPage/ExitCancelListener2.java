package britenex.lotteryPage;

/** "Leave the 11-choose-5 slip" cancelled: the slip stays as it is. */
class ExitCancelListener2 extends ExitCancelListener {

	ExitCancelListener2(Lot_11x5_listNumber slip) {
		super(slip);
	}
}
