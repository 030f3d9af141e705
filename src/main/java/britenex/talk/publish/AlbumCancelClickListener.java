package britenex.talk.publish;

import android.view.View;

/**
 * Leaves the album list without choosing.
 */
class AlbumCancelClickListener implements View.OnClickListener {

	private final AlbumActivity activity;

	AlbumCancelClickListener(AlbumActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
