/*
 * Confirming shows a progress dialog stored on the activity and starts RewardTask, which dismisses
 * that dialog when done. Cancelling sets the reply state back to 0 and empties the box and its
 * hint.
 */
package britenex.talk;

import android.app.ProgressDialog;

import britenex.Model.Const;
import britenex.userInterface.ConfirmDialog;

import java.util.concurrent.Executors;

/**
 * The large reward's question: confirm sends it, cancel leaves the reply box for replies again.
 */
class RewardDialogCallback implements ConfirmDialog.ClickListenerInterface {

	private final TalkDetail activity;

	RewardDialogCallback(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	public void doConfirm() {
		// Kept on the activity so RewardTask can dismiss it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("正在提交...");
		activity.progressDialog.show();
		new RewardTask(activity).executeOnExecutor(Executors.newCachedThreadPool(), "");
	}

	@Override
	public void doCancel() {
		Const.REPLY_INPUT_STATE = 0;
		activity.replyEdit.setText("");
		activity.replyEdit.setHint("");
	}
}
