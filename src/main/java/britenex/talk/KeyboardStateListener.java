package britenex.talk;

import britenex.Model.Const;
import britenex.userInterface.InputMethodLayout;

/**
 * When the keyboard closes on an empty reply box, the next reply answers the post itself again.
 */
class KeyboardStateListener implements InputMethodLayout.OnKeyboardStateListener {

	private final TalkDetail activity;

	KeyboardStateListener(TalkDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyboardStateChanged(int state) {
		if (state == InputMethodLayout.KEYBOARD_HIDDEN && activity.replyEdit.getText().length() == 0) {
			Const.REPLY_INPUT_STATE = 0;
			Const.REPLY_TagId = 0;
			activity.replyEdit.setHint("");
		}
	}
}
