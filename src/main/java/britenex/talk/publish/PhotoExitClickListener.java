package britenex.talk.publish;

/**
 * Goes back and leaves the post's pictures as they were.
 */
class PhotoExitClickListener extends ReturnClickListener {

	PhotoExitClickListener(PhotoActivity activity) {
		super(activity);
	}
}
