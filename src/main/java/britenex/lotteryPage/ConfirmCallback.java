package britenex.lotteryPage;

import britenex.userInterface.ConfirmDialog;

/**
 * Confirm of the football parlay slip's order dialog: submits the slip to the backend.
 */
public class ConfirmCallback implements ConfirmDialog.ClickListenerInterface {

	private final Jczq_listNumber_hhtz activity;

	public ConfirmCallback(Jczq_listNumber_hhtz activity) {
		this.activity = activity;
	}

	@Override
	public void doConfirm() {
		SportsOrderTask task = new SportsOrderTask(activity, false, 72, activity.isuseName,
				activity.buildSubmitUrl(), activity.countMoneyText.getText().toString());
		activity.progressDialog = task.progress;
		task.start();
	}

	@Override
	public void doCancel() {
	}
}
