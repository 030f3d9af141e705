/*
 * Handles the confirm button of the leave-slip dialog for whichever slip the constructor was
 * given.
 */
package britenex.lotteryPage;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** "Leave the slip" confirmed: its lines are dropped and the picker opens again. */
class ExitConfirmListener implements DialogInterface.OnClickListener {

	private K3_newPageListNumber k3Slip;
	private Sex5_listNum sex5Slip;

	ExitConfirmListener(K3_newPageListNumber slip) {
		this.k3Slip = slip;
	}

	ExitConfirmListener(Sex5_listNum slip) {
		this.sex5Slip = slip;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// The lines are cleared before a made-up back-key press goes to the slip's own onKeyDown,
		// so its back handling runs on an empty list.
		if (k3Slip != null) {
			k3Slip.items.clear();
			k3Slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		} else {
			sex5Slip.items.clear();
			sex5Slip.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
	}
}
