package britenex.user_center;

import android.content.DialogInterface;

/**
 * OK on the voucher screen's alert: after a successful top-up the screen closes; after an error
 * the code field is emptied for another try.
 */
public class AlertOkClickListener implements DialogInterface.OnClickListener {

	private final Member_Card_recharge activity;
	private final String content;

	public AlertOkClickListener(Member_Card_recharge activity, String content) {
		this.activity = activity;
		this.content = content;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (content.startsWith(CardCommitClickListener.DONE)) {
			activity.finish();
		} else {
			activity.cardEdit.setText("");
		}
	}
}
