package britenex.talk.publish;

/**
 * Leaves the album's pictures without choosing.
 */
class CancelChoseClickListener extends ReturnClickListener {

	CancelChoseClickListener(ImageGridActivity activity) {
		super(activity);
	}
}
