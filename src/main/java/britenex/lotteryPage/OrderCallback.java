package britenex.lotteryPage;

import britenex.userInterface.ConfirmDialog;

/**
 * Confirm of the Beijing single-match order dialog: submits the order; the slip refuses a
 * second one until it ends.
 */
public class OrderCallback implements ConfirmDialog.ClickListenerInterface {

	private final Bjdc_listNumber activity;

	public OrderCallback(Bjdc_listNumber activity) {
		this.activity = activity;
	}

	@Override
	public void doConfirm() {
		SportsOrderTask task = new SportsOrderTask(activity, false, 45, String.valueOf(activity.issueId),
				activity.playWay == 0 ? activity.buildCommitParams() : activity.buildOtherCommitParams(),
				activity.countMoneyView.getText().toString());
		task.onEnd = new Runnable() {
			@Override
			public void run() {
				activity.submitting = false;
			}
		};
		activity.submitting = task.start();
	}

	@Override
	public void doCancel() {
	}
}
