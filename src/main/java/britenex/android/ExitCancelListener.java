package britenex.android;

import android.content.DialogInterface;

/**
 * Closes the exit question and stays on the main page.
 */
class ExitCancelListener implements DialogInterface.OnClickListener {

	ExitCancelListener(MainPageActivity activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
