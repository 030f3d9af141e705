package britenex.lotteryPage;

import britenex.userInterface.ConfirmDialog;

/**
 * Confirm of the basketball slip's bet dialog: submits the slip to the backend.
 */
public class SubmitConfirmCallback implements ConfirmDialog.ClickListenerInterface {

	private final Jclq_listNumber_ht activity;

	public SubmitConfirmCallback(Jclq_listNumber_ht activity) {
		this.activity = activity;
	}

	@Override
	public void doConfirm() {
		SportsOrderTask task = new SportsOrderTask(activity, false, 73, activity.issueName,
				activity.buildSubmitData(), activity.countMoneyText.getText().toString());
		activity.progressDialog = task.progress;
		task.start();
	}

	@Override
	public void doCancel() {
	}
}
