package britenex.talk;

import android.content.Intent;

import britenex.Model.Const;
import britenex.dialog.ShareDialog;

/**
 * The share question of a post: confirm opens the share sheet for the post's board.
 */
class SharePopupCallback implements britenex.userInterface.ConfirmDialog.ClickListenerInterface {

	private final TalkDetail activity;

	SharePopupCallback(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	public void doConfirm() {
		Intent intent = new Intent(activity, ShareDialog.class);
		intent.putExtra("str_LotId", activity.shuoshuo.getMID());
		activity.startActivity(intent);
	}

	@Override
	public void doCancel() {
		Const.REPLY_INPUT_STATE = 0;
	}
}
