package britenex.lotteryPage;

import android.content.Intent;

import britenex.userInterface.ConfirmDialog;

/**
 * Confirm of the Beijing single-match order dialog: submits the order; the slip refuses a
 * second one until it ends. A bet that goes through brings the list back to load again.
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
		// After the bet the list comes back (Flag 1) and loads again, with no picks left.
		task.after = new Intent(activity, Bjdc_main.class).putExtra("Flag", 1)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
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
