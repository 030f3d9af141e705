package britenex.userInterface;

import britenex.Model.ChatEmoji;

/**
 * Told of each emoji chosen in FaceRelativeLayout, before it goes into the reply box.
 */
public interface OnCorpusSelectedListener {

	void onCorpusSelected(ChatEmoji emoji);
}
