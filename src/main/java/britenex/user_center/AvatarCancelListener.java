/*
 * Dismisses the dialog when its button is pressed and changes nothing on the avatar.
 */
package britenex.user_center;

import android.content.DialogInterface;

/** Closes the avatar dialog without a change. */
class AvatarCancelListener implements DialogInterface.OnClickListener {

	private final Member_main activity;

	AvatarCancelListener(Member_main activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
