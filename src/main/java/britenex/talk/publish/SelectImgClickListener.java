/*
 * Opens the album screen over the post screen so more pictures can be picked.
 */
package britenex.talk.publish;

import android.content.Intent;
import android.view.View;

/**
 * Opens the phone's albums to add pictures.
 */
class SelectImgClickListener implements View.OnClickListener {

	private final PublishedActivity activity;

	SelectImgClickListener(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The post screen is not finished, so leaving the albums returns to it.
		activity.startActivity(new Intent(activity, AlbumActivity.class));
	}
}
