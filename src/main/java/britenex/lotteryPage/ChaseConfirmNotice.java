package britenex.lotteryPage;

import android.app.ProgressDialog;

import britenex.userInterface.ConfirmDialog;

/** Confirm of the 12-choose-5 slip's chase from the smart-chase plan: submits it. */
class ChaseConfirmNotice implements ConfirmDialog.ClickListenerInterface {

	private final Sex5_listNum slip;

	ChaseConfirmNotice(Sex5_listNum slip) {
		this.slip = slip;
	}

	@Override
	public void doConfirm() {
		slip.progressDialog = new ProgressDialog(slip);
		slip.progressDialog.setMessage("正在提交，请稍后...");
		slip.progressDialog.show();
		slip.fromServer = true;
		new ChaseTask(slip).execute(new String[0]);
	}

	@Override
	public void doCancel() {
	}
}
