package britenex.lotteryPage;

import android.app.ProgressDialog;

import britenex.userInterface.ConfirmDialog;

/** Confirm of the 11-choose-5 slip's chase from the smart-chase plan: submits it. */
class SubmitCallback implements ConfirmDialog.ClickListenerInterface {

	private final Lot_11x5_listNumber slip;

	SubmitCallback(Lot_11x5_listNumber slip) {
		this.slip = slip;
	}

	@Override
	public void doConfirm() {
		slip.progressDialog = new ProgressDialog(slip);
		slip.progressDialog.setMessage("正在提交，请稍后...");
		slip.progressDialog.show();
		slip.multiSubmit = true;
		new SubmitTask2(slip).execute();
	}

	@Override
	public void doCancel() {
	}
}
