package britenex.userInterface;

import britenex.Model.ChatEmoji;

/**
 * Told of each emoji chosen in FaceRelativelLayout2, before it goes into the text.
 */
public interface OnFaceSelectedListener {

	void onFaceSelected(ChatEmoji emoji);
}
