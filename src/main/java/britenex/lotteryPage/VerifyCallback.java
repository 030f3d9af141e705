package britenex.lotteryPage;

import android.app.ProgressDialog;

import britenex.userInterface.ConfirmDialog;

/** Confirm of the quick-3 slip's chase from the smart-chase plan: submits it. */
class VerifyCallback implements ConfirmDialog.ClickListenerInterface {

	private final K3_newPageListNumber slip;

	VerifyCallback(K3_newPageListNumber slip) {
		this.slip = slip;
	}

	@Override
	public void doConfirm() {
		slip.progressDialog = new ProgressDialog(slip);
		slip.progressDialog.setMessage("正在提交，请稍后...");
		slip.progressDialog.show();
		slip.isSingleSubmit = true;
		new SubmitTask(slip).execute();
	}

	@Override
	public void doCancel() {
	}
}
