package britenex.android;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {

	private final MainPageActivity activity;

	ExitCancelListener(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
