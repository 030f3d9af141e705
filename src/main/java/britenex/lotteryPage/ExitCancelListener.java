package britenex.lotteryPage;

import android.app.Activity;
import android.content.DialogInterface;

/** "Leave the slip" cancelled: the slip stays as it is. */
class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(Activity slip) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
