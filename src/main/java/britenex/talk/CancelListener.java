package britenex.talk;

import android.content.DialogInterface;

/**
 * Closes the avatar source question without a change.
 */
class CancelListener implements DialogInterface.OnClickListener {

	private final TalkCenter activity;

	CancelListener(TalkCenter activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
