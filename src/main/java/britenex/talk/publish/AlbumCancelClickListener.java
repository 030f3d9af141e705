package britenex.talk.publish;

/**
 * Leaves the album list without choosing.
 */
class AlbumCancelClickListener extends ReturnClickListener {

	AlbumCancelClickListener(AlbumActivity activity) {
		super(activity);
	}
}
