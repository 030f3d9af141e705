package britenex.lotteryPage;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** "Leave the 11-choose-5 slip" confirmed: its lines are dropped and the picker opens again. */
class ExitConfirmListener2 implements DialogInterface.OnClickListener {

	private final Lot_11x5_listNumber slip;

	ExitConfirmListener2(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		slip.betList.clear();
		slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
