/*
 * On confirm, closes the dialog, finishes the main page, then calls MyApplication's finishAll.
 */
package britenex.android;

import android.content.DialogInterface;

import britenex.myClass.MyApplication;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	private final MainPageActivity activity;

	ExitConfirmListener(MainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		MyApplication.getInstance().finishAll();
	}
}
