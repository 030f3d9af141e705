/*
 * On confirm, builds a SportsOrderTask for lottery 72 with an empty issue name, the activity's
 * request string and the money text. The task's progress dialog is stored on the activity before
 * the task starts, and cancel does nothing.
 */
package britenex.lotteryPage;

import britenex.userInterface.ConfirmDialog;

/**
 * Confirm of the football single-match slip's bet dialog: submits the 单关 order.
 */
public class ChartCountdownTimer implements ConfirmDialog.ClickListenerInterface {

	private final FootBallSingleList activity;

	public ChartCountdownTimer(FootBallSingleList activity) {
		this.activity = activity;
	}

	@Override
	public void doConfirm() {
		SportsOrderTask task = new SportsOrderTask(activity, false, 72, "", activity.buildRequestString(),
				activity.countMoneyText.getText().toString());
		activity.progressDialog = task.progress;
		task.start();
	}

	@Override
	public void doCancel() {
	}
}
